package com.nortevik.spark.sql.perf.datasource

import org.apache.spark.sql.SQLContext
import org.apache.spark.sql.types.StructType

/**
 * An abstract class that represents the Datalake format, like Delta, Iceberg, Parquet.
 * This class can be inherited for each data lake format.
 */
abstract class DatalakeFormat(sqlContext: SQLContext) {
  /**
   * Implementations create the table only when it is absent or overwrite is set.
   */
  def createExternalTables(
      name: String,
      schema: StructType,
      partitionColumns: Seq[String],
      location: String,
      format: String,
      databaseName: String,
      overwrite: Boolean,
      discoverPartitions: Boolean,
      sourceDatabaseName: String = ""): Unit
}
