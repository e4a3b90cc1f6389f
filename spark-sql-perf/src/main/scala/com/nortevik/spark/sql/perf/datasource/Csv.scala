/*
 * Registers a Spark SQL external table over CSV data at a given location, declaring the caller's
 * schema in DDL. Nothing runs when the table already exists and overwrite is false; with overwrite
 * it is dropped and recreated.
 */
package com.nortevik.spark.sql.perf.datasource

import org.apache.spark.sql.SQLContext
import org.apache.spark.sql.types.StructType

class Csv(sqlContext: SQLContext) extends DatalakeFormat(sqlContext) {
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
      // Each field renders as a column definition such as `id` INT, and the definitions are joined
      // by commas into the column list.
      val ddlStr = schema.fields.toIndexedSeq.map(f => f.toDDL).mkString(",")
      val createTableQuery = {
        if (partitionColumns.nonEmpty && discoverPartitions) {
          s"CREATE EXTERNAL TABLE $databaseName.$name ($ddlStr) " +
            s"USING CSV PARTITIONED BY (${partitionColumns.mkString(",")}) LOCATION '$location'"
        } else {
          s"CREATE EXTERNAL TABLE $databaseName.$name ($ddlStr) " +
            s"USING CSV LOCATION '$location'"
        }
      }

      println(s"Run create table sql $createTableQuery")
      sqlContext.sql(createTableQuery)

      // Creating a partitioned table only declares the partition columns; MSCK REPAIR scans the
      // location and adds the partition directories already there to the catalog.
      if (partitionColumns.nonEmpty && discoverPartitions) {
        val repairTableQuery = s"MSCK REPAIR TABLE $databaseName.$name"
        println(s"Run repair partition table sql $repairTableQuery")
        sqlContext.sql(repairTableQuery)
      }
    }
  }
}
