/*
 * Parses command-line options into an EMRRunConfig and runs the TPC-H query suite through Spark
 * against a Hive database, then prints each query's average time. When parsing fails, main exits
 * with status 1; otherwise run builds the session and selects the database. It then filters and
 * optionally reorders the queries, runs them as an experiment and waits for it to finish. Finally
 * it summarizes the rows it reads back from the currentresults table.
 */
package com.nortevik.spark.sql.perf

import scala.util.Random

import com.meldevel.tpcds.EMRRunConfig
import org.apache.spark.sql.SparkSession
import org.apache.spark.sql.functions._
import org.apache.spark.sql.types.IntegerType

import com.nortevik.spark.sql.perf.tpch._

object RunEMRTPCHBenchmark {

  def main(args: Array[String]): Unit = {
    val parser = new scopt.OptionParser[EMRRunConfig]("spark-sql-perf") {
      head("spark-sql-perf", "0.2.0")
      (opt[String]('d', "database") action { (x, c) => c.copy(database = x) } text "the database to use").required()
      opt[String]('q', "query") action { (x, c) => c.copy(queries = Some(x)) } text "specify the run queries and order"
      opt[String]('f', "filter") action { (x, c) => c.copy(filter = Some(x)) } text "a filter on the name of the queries to run"
      // Turns the filter into an exclusion list; it has no effect unless a filter is also given.
      opt[Unit]('n', "notFilter") action { (x, c) => c.copy(isNotFilter = true) } text "if specified, the name of the queries specified in filter will not to run"
      opt[Int]('i', "iterations") action { (x, c) => c.copy(iterations = x) } text "the number of iterations to run"
      help("help") text "prints this usage text"
    }

    parser.parse(args, EMRRunConfig()) match {
      case Some(config) =>
        run(config)
      case None =>
        System.exit(1)
    }
  }

  /**
   * Names missing from order get Int.MaxValue and go last, and sortBy is stable, so they keep
   * their relative order: order "q3,q1" on q1,q2,q3 gives q3,q1,q2.
   */
  def sortByOrder(order: Seq[String], queries: Seq[Query]): Seq[Query] = {
    val orderMap = order.zipWithIndex.toMap
    queries.sortBy(c => orderMap.getOrElse(c.name, Int.MaxValue))
  }

  def run(config: EMRRunConfig): Unit = {
    val spark = SparkSession
      .builder
      .appName("Spark TPC-H Benchmark")
      .enableHiveSupport()
      .getOrCreate()

    val sqlContext = spark.sqlContext

    import sqlContext.implicits._

    val databaseName = config.database
    val iterations = config.iterations
    val timeout = 60
    val query_filter = if (config.filter.isEmpty) {
      Seq()
    } else {
      // TPC-H query names are plain, so "q1, q3" is compared as "q1" and "q3".
      config.filter.get.split(",").map(_.trim).toSeq
    }
    val randomizeQueries = false

    val resultLocation = "/tmp/spark-sql-perf"

    // Set the broadcast timeout (in seconds)
    spark.conf.set("spark.sql.broadcastTimeout", "10000")

    // Selects the database so that unqualified table names in the queries resolve against it.
    spark.sql(s"use $databaseName")

    val tpch = new TPCH(spark.sqlContext)

    val filtered_queries = if (query_filter.isEmpty) {
      tpch.queries
    } else {
      // With filter "q1,q3", q1 and q3 are kept unless isNotFilter is set, in which case every
      // other query is kept.
      tpch.queries.filter(q => config.isNotFilter ^ query_filter.contains(q.name))
    }

    var q: Seq[Query] =
      if (randomizeQueries) {
        // Run the queries in a different order.
        Random.shuffle(filtered_queries)
      } else {
        // Run the queries in their original order.
        filtered_queries
      }

    // The explicit order is applied after any shuffle, so it takes precedence over it.
    if (config.queries.isDefined) {
      println(s"Run queries in order: ${config.queries}")
      q = sortByOrder(config.queries.get.split(",").map(_.trim).toSeq, q)
    }

    val experiment = tpch.runExperiment(
      q,
      iterations = iterations,
      tags = Map(
        "runtype" -> "benchmark",
        "database" -> databaseName
      ),
      resultLocation = resultLocation)
    // The wait argument works out to 60 * 60 * 60 = 216000.
    experiment.waitForFinish(timeout * 60 * 60)

    // Get the result
    experiment.getCurrentResults()

    // Collect general results
    val summary = spark.sql(
        "select name as Name, round(avg((parsingTime+analysisTime+optimizationTime+planningTime+executionTime))/1000, 2) as TotalTime from currentresults group by name")
    // Adds up the per-query averages and rounds the total to three decimals.
    val total = summary.agg(sum("TotalTime") as "sum")
      .withColumn("sum", round(col("sum"), 3)).collect().head.getDouble(0)
    // The tuple columns are unnamed, so the union below matches them to Name and TotalTime by
    // position.
    val sumData = Seq(("sum", total)).toDF()

    // Stripping "q" and casting to an integer sorts q2 before q10, and the extra row shown leaves
    // room for the sum line.
    summary.orderBy(ltrim(col("Name"), "q").cast(IntegerType))
      .union(sumData)
      .show(summary.count().toInt + 1, truncate = false)
  }
}
