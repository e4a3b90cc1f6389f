package com.nortevik.spark.sql.perf.tpcds

import java.nio.file.{Files, Paths}

import com.nortevik.spark.sql.perf.datasource.{Csv, Json}
import org.apache.spark.sql.SparkSession
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import stubs.SampleDatabases

object TPCDSTablesTest {
  lazy val spark: SparkSession = {
    val session = SparkSession.builder.master("local[2]").enableHiveSupport().getOrCreate()
    SampleDatabases.create(session)
    session
  }
}

class TPCDSTablesTest {
  import TPCDSTablesTest.spark

  private lazy val tables = new TPCDSTables(spark.sqlContext, "", "")
  private val rows = SampleDatabases.rowsPerTable
  private lazy val sampleFiles = spark.conf.get("spark.sql.warehouse.dir") + "/tpcds_files"

  private def partitions(table: String) = spark.sql(s"SHOW PARTITIONS $table").count()

  @Test
  def csvTablesFindTheirPartitions(): Unit = {
    assertEquals(rows, spark.table("tpcds.store_sales").count())
    assertEquals(rows, partitions("tpcds.store_sales"))
  }

  @Test
  def jsonTablesFindTheirPartitions(): Unit = {
    val location = Files.createTempDirectory("json").toString
    spark.table("tpcds.store_returns").write.partitionBy("sr_returned_date_sk").json(s"$location/store_returns")
    spark.sql("CREATE DATABASE IF NOT EXISTS tpcds_json")
    tables.createExternalTables(location, "json", "tpcds_json", overwrite = true, discoverPartitions = true,
      "store_returns", new Json(spark.sqlContext))
    assertEquals(Seq("store_returns"), spark.sqlContext.tableNames("tpcds_json").toSeq)
    assertEquals(rows, spark.table("tpcds_json.store_returns").count())
    assertEquals(rows, partitions("tpcds_json.store_returns"))
  }

  @Test
  def existingTableIsKeptUnlessOverwrite(): Unit = {
    val empty = Files.createTempDirectory("empty").toString
    spark.sql("CREATE DATABASE IF NOT EXISTS tpcds_kept")
    def create(location: String, overwrite: Boolean): Long = {
      tables.createExternalTables(location, "csv", "tpcds_kept", overwrite, discoverPartitions = false,
        "reason", new Csv(spark.sqlContext))
      spark.table("tpcds_kept.reason").count()
    }
    assertEquals(rows, create(sampleFiles, overwrite = true))
    assertEquals(rows, create(empty, overwrite = false))
    assertEquals(0, create(empty, overwrite = true))
  }

  @Test
  def analyzeComputesTableAndColumnStatistics(): Unit = {
    spark.sql("CREATE DATABASE IF NOT EXISTS tpcds_analyzed")
    tables.createExternalTables(sampleFiles, "csv", "tpcds_analyzed", overwrite = true,
      discoverPartitions = false, "reason", new Csv(spark.sqlContext))
    tables.analyzeTables("tpcds_analyzed", analyzeColumns = true)
    val statistics = spark.sql("DESCRIBE TABLE EXTENDED tpcds_analyzed.reason")
      .where("col_name = 'Statistics'").head().getString(1)
    assertTrue(statistics.endsWith(s"$rows rows"), statistics)
    val distinct = spark.sql("DESCRIBE TABLE EXTENDED tpcds_analyzed.reason r_reason_sk")
      .where("info_name = 'distinct_count'").head().getString(1)
    assertEquals(rows.toString, distinct)
  }

  @Test
  def unknownDatalakeIsRefused(): Unit = {
    spark
    val error = assertThrows(classOf[UnsupportedOperationException], () =>
      GenDatalakeTPCDSTable.main(Array("-s", "tpcds", "-d", "tpcds_hudi", "--datalake", "hudi", "-f", "parquet")))
    assertEquals("Unsupported datalake format hudi", error.getMessage)
  }

  @Test
  def databaseIsRequired(): Unit = {
    val java = Paths.get(System.getProperty("java.home"), "bin", "java").toString
    val process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
      "com.nortevik.spark.sql.perf.tpcds.GenDatalakeTPCDSTable", "-s", "tpcds", "--datalake", "paimon", "-f", "parquet")
      .redirectErrorStream(true).start()
    val output = new String(process.getInputStream.readAllBytes())
    assertEquals(1, process.waitFor())
    assertTrue(output.contains("Missing option --database"), output)
  }
}
