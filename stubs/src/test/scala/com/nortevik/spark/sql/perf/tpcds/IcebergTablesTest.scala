package com.nortevik.spark.sql.perf.tpcds

import org.apache.spark.sql.SparkSession
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import stubs.SampleDatabases

class IcebergTablesTest {

  @Test
  def copiesTheSourceIntoIcebergTables(): Unit = {
    val spark = SparkSession.builder.master("local[2]").enableHiveSupport()
      .config("spark.sql.extensions", "org.apache.iceberg.spark.extensions.IcebergSparkSessionExtensions")
      .config("spark.sql.catalog.spark_catalog", "org.apache.iceberg.spark.SparkSessionCatalog")
      .config("spark.sql.catalog.spark_catalog.type", "hadoop")
      .config("spark.sql.catalog.spark_catalog.warehouse", "iceberg-warehouse")
      .getOrCreate()
    SampleDatabases.create(spark)

    GenDatalakeTPCDSTable.main(Array("-s", "tpcds", "-d", "tpcds_iceberg", "--datalake", "Iceberg",
      "-f", "parquet", "--analyze", "false"))

    val tables = spark.sqlContext.tableNames("tpcds").toSeq.sorted
    assertEquals(24, tables.size)
    for (table <- tables) {
      assertEquals(spark.table(s"tpcds.$table").count(), spark.table(s"tpcds_iceberg.$table").count(), table)
    }
    assertEquals(SampleDatabases.rowsPerTable, spark.table("tpcds_iceberg.store_sales.partitions").count())
    assertEquals(1, spark.table("tpcds_iceberg.item.partitions").count())
  }
}
