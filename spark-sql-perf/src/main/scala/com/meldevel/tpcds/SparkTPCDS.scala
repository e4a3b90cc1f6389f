/*
 * Runs a TPC-DS benchmark on Spark from command-line options. scopt parses the options into an
 * EMRRunConfig, and run then builds a Hive-enabled session, may wait for executors, picks and
 * orders the queries, runs the experiment and prints each query's average time plus a total. Names
 * given to the filter and order options get "-v2.4" appended so they match the query names. The
 * summary reads the currentresults table only after getCurrentResults has been called.
 */
package com.meldevel.tpcds

import com.nortevik.spark.sql.perf.Query
import com.nortevik.spark.sql.perf.tpcds.TPCDS
import org.apache.spark.sql._
import org.apache.spark.sql.functions._
import scopt.OptionParser

import scala.util.Random

object SparkTPCDS {
  def main(args: Array[String]) {
    val parser = new OptionParser[EMRRunConfig]("spark-sql-perf") {
      head("spark-sql-perf", "0.2.0")
      opt[String]('d', "database")
        .action((x, c) => c.copy(database = x))
        .text("the database to use")
        .required()

      opt[String]('q', "query")
        .action((x, c) => c.copy(queries = Some(x)))
        .text("specify the run queries and order")

      opt[String]('f', "filter")
        .action((x, c) => c.copy(filter = Some(x)))
        .text("a filter on the name of the queries to run")

      opt[Unit]('n', "notFilter")
        .action((_, c) => c.copy(isNotFilter = true))
        .text("if specified, the name of the queries specified in filter will not to run")

      opt[Unit]("waitExecutorsReady")
        .action((_, c) => c.copy(waitExecutorsReady = true))
        .text("if specified, the driver will wait all executors ready")

      opt[Int]('i', "iterations")
        .action((x, c) => c.copy(iterations = x))
        .text("the number of iterations to run")

      opt[String]('w', "writeText")
        .action((x, c) => c.copy(writeText = Some(x)))
        .text("if specified, the the query result will be write to the specified location")

      help("help")
        .text("prints this usage text")
    }

    // A parse failure exits with status 1 without creating a Spark session.
    parser.parse(args, EMRRunConfig()) match {
      case Some(config) => run(config)
      case None => System.exit(1)
    }
  }

  /**
   * For example, the order ("q3-v2.4", "q1-v2.4") ranks q3 as 0 and q1 as 1. Unlisted queries get
   * Int.MaxValue, so they go last and keep their relative order because sortBy is stable. A name
   * listed twice keeps its last index.
   */
  def sortByOrder(order: Seq[String], queries: Seq[Query]): Seq[Query] = {
    val orderMap = order.zipWithIndex.toMap
    queries.sortBy(c => orderMap.getOrElse(c.name, Int.MaxValue))
  }

  def run(config: EMRRunConfig): Unit = {


    val spark = SparkSession.builder
      .appName("Spark TPC-DS Benchmark")
      .enableHiveSupport()
      .getOrCreate()

    import spark.implicits._

    val databaseName = config.database
    val iterations = config.iterations
    val timeout = 60
    // Waiting only applies with a fixed executor count. The driver's own entry in the memory
    // status is subtracted, and after 300 seconds of 5-second polls the run goes on anyway.
    if (config.waitExecutorsReady && !spark.conf.get("spark.dynamicAllocation.enabled", "false").toBoolean) {
      val targetExecutors = spark.conf.get("spark.executor.instances", "0").toInt
      var currentExecutors = spark.sparkContext.getExecutorMemoryStatus.size - 1
      val maxWaitTime = 300
      val waitInterval = 5
      var waited = 0

      while (currentExecutors < targetExecutors && waited < maxWaitTime) {
        println(s"Wait for all executors ready: ${currentExecutors}/${targetExecutors}")
        Thread.sleep(waitInterval * 1000)
        currentExecutors = spark.sparkContext.getExecutorMemoryStatus.size - 1
        waited += waitInterval
      }
    }

    // For example, "q1, q2" becomes ("q1-v2.4", "q2-v2.4").
    val query_filter = if (config.filter.isEmpty) Seq() else config.filter.get.split(",").map(_.trim + "-v2.4").toSeq
    val randomizeQueries = false

    val resultLocation = "/tmp/spark-sql-perf"
    spark.conf.set("spark.sql.broadcastTimeout", "10000")
    spark.sql(s"use $databaseName")

    val tpcds = new TPCDS(sqlContext = spark.sqlContext)
    val tpcdsQueries = if (config.writeText.isDefined) tpcds.tpcds2_4WriteTextQueries(config.writeText.get) else tpcds.tpcds2_4Queries

    val filtered_queries = query_filter match {
      case Seq() => tpcdsQueries
      // The XOR keeps only listed queries by default and only unlisted ones when -n is given.
      case _ => tpcdsQueries.filter { q => config.isNotFilter ^ query_filter.contains(q.name) }
    }
    var queries = if (randomizeQueries) Random.shuffle(filtered_queries) else filtered_queries
    if (config.queries.isDefined) {
      println(s"Run queries in order: ${config.queries}")
      // Ordering happens after filtering, so ordered names that were filtered out have no effect.
      queries = sortByOrder(config.queries.get.split(",").map(_.trim + "-v2.4").toSeq, queries)
    }
    val experiment = tpcds.runExperiment(
      queries,
      iterations = iterations,
      tags = Map(
        "runtype" -> "benchmark",
        "database" -> databaseName),
      resultLocation = resultLocation)

    experiment.waitForFinish(timeout * 60 * 60)
    experiment.getCurrentResults

    // Maps a query name such as "q14a" to a sortable number (14.1)
    val query_name_to_double = udf((name: String) => {
      val number = name.substring(1)
      number match {
        // For example, "q14a" becomes "14a", then "14.1", giving 14.1, and "q3" gives 3.0. A name
        // with no number after its first character throws a NumberFormatException.
        case num if num.endsWith("a") => (num.init + ".1").toDouble
        case num if num.endsWith("b") => (num.init + ".2").toDouble
        case _ => number.toDouble
      }
    })
    // TotalTime averages the five phase times over iterations, divides by 1000 and rounds to two
    // places, while the regex strips the "-v2.4" suffix.
    val summary = spark.sql("select regexp_extract(name, '(.*)-v2.4', 1) as Name, " +
      "round(avg((parsingTime+analysisTime+optimizationTime+planningTime+executionTime))/1000, 2) as TotalTime " +
      "from currentresults group by name")
    val total = summary.agg(sum("TotalTime").as("sum"))
      .withColumn("sum", round(col("sum"), 3))
      .collect()
      .head
      .getDouble(0)

    val sumData = Seq(("sum", total)).toDF
    // Only the summary rows are ordered before the union, so the sum row prints last. Showing
    // count + 1 rows includes it, and false turns off cell truncation.
    summary.orderBy(query_name_to_double(col("Name"))).union(sumData).show(summary.count.toInt + 1, false)
  }
}
