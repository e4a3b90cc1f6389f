package com.meldevel.tpcds

import java.io.ByteArrayOutputStream
import java.nio.file.Files

import com.nortevik.spark.sql.perf.tpcds.TPCDS
import com.nortevik.spark.sql.perf.{Query, RunEMRTPCHBenchmark}
import org.apache.spark.sql.SparkSession
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import stubs.SampleDatabases

object BenchmarkRunnersTest {
  lazy val spark: SparkSession = {
    val session = SparkSession.builder.master("local[2]").config("spark.sql.shuffle.partitions", "4")
      .enableHiveSupport().getOrCreate()
    SampleDatabases.create(session)
    session
  }
}

class BenchmarkRunnersTest {
  import BenchmarkRunnersTest.spark

  /** Runs a program's main and returns what it printed. */
  private def run(main: Array[String] => Unit, args: String*): String = {
    spark
    val out = new ByteArrayOutputStream()
    Console.withOut(out)(main(args.toArray))
    out.toString
  }

  private def runNames(): Seq[String] =
    spark.table("currentresults").collect().map(_.getAs[String]("name")).toSeq

  private def summaryNames(output: String): Seq[String] =
    "(?m)^\\|([^|\\s]+)\\s*\\|".r.findAllMatchIn(output).map(_.group(1)).filter(_ != "Name").toSeq

  @Test
  def tpcdsRunsTheFilteredQueriesForEachIteration(): Unit = {
    val output = run(SparkTPCDS.main, "-d", "tpcds", "-f", "q3, q42", "-i", "2")
    assertEquals(Seq("q3-v2.4", "q42-v2.4", "q3-v2.4", "q42-v2.4"), runNames())
    assertEquals(0, spark.sql("select * from currentresults where failure is not null").count())
    assertEquals(Seq("q3", "q42", "sum"), summaryNames(output))
  }

  @Test
  def tpcdsNotFilterRunsAllButTheListedQueries(): Unit = {
    val allButTwo = new TPCDS(spark.sqlContext).tpcds2_4Queries.map(_.name.stripSuffix("-v2.4"))
      .filterNot(Set("q7", "q96"))
    run(SparkTPCDS.main, "-d", "tpcds", "-n", "-f", allButTwo.mkString(","))
    assertEquals(Seq("q7-v2.4", "q96-v2.4"), runNames())
  }

  @Test
  def tpcdsRunsQueriesInTheGivenOrder(): Unit = {
    val output = run(SparkTPCDS.main, "-d", "tpcds", "-f", "q3,q42,q7", "-q", "q42,q7")
    assertEquals(Seq("q42-v2.4", "q7-v2.4", "q3-v2.4"), runNames())
    assertEquals(Seq("q3", "q7", "q42", "sum"), summaryNames(output))
  }

  @Test
  def tpcdsWritesResultRowsAsText(): Unit = {
    val location = Files.createTempDirectory("tpcds-text").toString
    run(SparkTPCDS.main, "-d", "tpcds", "-f", "q9", "-w", location)
    assertEquals(1, spark.read.text(s"$location/q9-v2.4").count())
  }

  @Test
  def tpchRunsTheFilteredQueriesInTheGivenOrder(): Unit = {
    val output = run(RunEMRTPCHBenchmark.main, "-d", "tpch", "-f", "q1,q3,q6", "-q", "q6,q1")
    assertEquals(Seq("q6", "q1", "q3"), runNames())
    assertEquals(Seq("q1", "q3", "q6", "sum"), summaryNames(output))
  }

  @Test
  def failedQueriesAreRecordedAndResultsWrittenAsJson(): Unit = {
    val location = Files.createTempDirectory("results").toString
    val experiment = new TPCDS(spark.sqlContext).runExperiment(
      Seq(Query("missing", "select * from no_such_table"), Query("one", "select 1")),
      iterations = 1, resultLocation = location)
    experiment.waitForFinish(600)
    val runs = experiment.getCurrentResults().collect()
    assertTrue(runs(0).getAs[String]("failure").contains("no_such_table"))
    assertNull(runs(0).getAs[Any]("executionTime"))
    assertNull(runs(1).getAs[String]("failure"))
    assertEquals(2, spark.read.json(s"$location/timestamp=*").count())
  }
}
