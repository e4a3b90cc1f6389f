package com.nortevik.spark.sql.perf.tpcds

import com.nortevik.spark.sql.perf.datasource.DatalakeFormat
import org.apache.spark.sql.{SQLContext, TPCDSSchema}
import org.apache.spark.sql.catalyst.util.CharVarcharUtils
import org.apache.spark.sql.execution.benchmark.TPCDSSchemaHelper

/**
 * The 24 TPC-DS tables, fact tables partitioned by their date key. Character columns are STRING.
 */
class TPCDSTables(sqlContext: SQLContext, dsdgenDir: String, scaleFactor: String) extends TPCDSSchema {
  private val tables = TPCDSSchemaHelper.getTableColumns.toSeq.sortBy(_._1).map { case (name, schema) =>
    (name, CharVarcharUtils.replaceCharVarcharWithStringInSchema(schema))
  }

  /**
   * Creates every table, or only the one named by tableFilter, in the given format, each at
   * location/<table name>.
   */
  def createExternalTables(
      location: String,
      format: String,
      databaseName: String,
      overwrite: Boolean,
      discoverPartitions: Boolean,
      tableFilter: String = "",
      datalakeFormat: DatalakeFormat,
      sourceDatabaseName: String = ""): Unit = {
    for ((name, schema) <- tables if tableFilter.isEmpty || tableFilter == name) {
      val partitionColumns = tablePartitionColumns.getOrElse(name, Nil)
      datalakeFormat.createExternalTables(name, schema, partitionColumns, s"$location/$name", format,
        databaseName, overwrite, discoverPartitions, sourceDatabaseName)
    }
  }

  /** Computes the statistics of each table in the database, and of all its columns if asked. */
  def analyzeTables(databaseName: String, analyzeColumns: Boolean = false): Unit = {
    for (name <- sqlContext.tableNames(databaseName)) {
      val forColumns = if (analyzeColumns) " FOR ALL COLUMNS" else ""
      println(s"Analyzing table $databaseName.$name")
      sqlContext.sql(s"ANALYZE TABLE $databaseName.$name COMPUTE STATISTICS$forColumns")
    }
  }
}
