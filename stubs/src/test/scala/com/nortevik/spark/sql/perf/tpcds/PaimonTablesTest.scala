package com.nortevik.spark.sql.perf.tpcds

import org.apache.spark.sql.SparkSession
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

object PaimonTablesTest {
  lazy val spark: SparkSession = SparkSession.builder.master("local[2]").enableHiveSupport()
    .config("spark.sql.extensions", "org.apache.paimon.spark.extensions.PaimonSparkSessionExtensions")
    .config("spark.sql.catalog.spark_catalog", "org.apache.paimon.spark.SparkGenericCatalog")
    .config("spark.hadoop.hive.metastore.schema.verification", "false")
    .config("spark.hadoop.datanucleus.schema.autoCreateAll", "true")
    .getOrCreate()
}

class PaimonTablesTest {
  import PaimonTablesTest.spark

  private def describe(table: String): Map[String, String] =
    spark.sql(s"DESCRIBE TABLE EXTENDED $table").collect().map(row => row.getString(0) -> row.getString(1)).toMap

  @Test
  def createsAndAnalyzesPaimonTables(): Unit = {
    spark
    GenDatalakeTPCDSTable.main(Array("-s", "tpcds", "-d", "tpcds_paimon", "--datalake", "paimon", "-f", "parquet"))

    assertEquals(24, spark.sqlContext.tableNames("tpcds_paimon").length)
    val storeSales = describe("tpcds_paimon.store_sales")
    assertEquals("paimon", storeSales("Provider"))
    assertTrue(storeSales.contains("# Partition Information"))
    assertTrue(storeSales("Location").endsWith("/tpcds_paimon.db/store_sales"), storeSales("Location"))
  }

  @Test
  def createsOnlyTheFilteredTableUnpartitionedWhenAsked(): Unit = {
    spark
    GenDatalakeTPCDSTable.main(Array("-s", "tpcds", "-d", "tpcds_paimon_one", "--datalake", "paimon",
      "-f", "parquet", "-t", "store_sales", "-p", "false"))

    assertEquals(Seq("store_sales"), spark.sqlContext.tableNames("tpcds_paimon_one").toSeq)
    assertFalse(describe("tpcds_paimon_one.store_sales").contains("# Partition Information"))
  }
}
