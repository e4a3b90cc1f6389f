/*
 * Creates a Paimon table at the given location with the caller's schema, without the repair or
 * copy steps that the other formats use. An existing table is kept unless overwrite is set, in
 * which case it is dropped first. The table is partitioned only when partition columns exist and
 * discovery is requested.
 */
package com.nortevik.spark.sql.perf.datasource

import org.apache.spark.sql.SQLContext
import org.apache.spark.sql.types.StructType

/**
 * Paimon datasource implementation
 * It requires paimon jars are added into the class path.
 */
class Paimon(sqlContext: SQLContext) extends DatalakeFormat(sqlContext) {
  override def createExternalTables(
      name: String,
      schema: StructType,
      partitionColumns: Seq[String],
      location: String,
      format: String,
      databaseName: String,
      overwrite: Boolean,
      discoverPartitions: Boolean,
      sourceDatabaseName: String = ""): Unit = {

    val tableExists: Boolean = sqlContext.tableNames(databaseName).contains(name)
    if (overwrite) {
      sqlContext.sql(s"DROP TABLE IF EXISTS $databaseName.$name")
    }
    if (!tableExists || overwrite) {
      val ddlStr = schema.fields.toIndexedSeq.map(f => f.toDDL).mkString(",")
      val createTableQuery = {
        if (partitionColumns.nonEmpty && discoverPartitions) {
          // The partition.default-name option sets the partition value used for null keys to the
          // name that Hive-style partitioning uses for null values.
          s"""
             |CREATE TABLE $databaseName.$name ($ddlStr) USING PAIMON
             |OPTIONS ('partition.default-name'='__HIVE_DEFAULT_PARTITION__')
             |PARTITIONED BY (${partitionColumns.mkString(",")}) LOCATION '$location'
             |""".stripMargin
        } else {
          s"""
             |CREATE TABLE $databaseName.$name ($ddlStr) USING PAIMON
             |LOCATION '$location'
             |""".stripMargin
        }
      }
      println(s"Run create table sql $createTableQuery")
      sqlContext.sql(createTableQuery)
    }
  }
}
