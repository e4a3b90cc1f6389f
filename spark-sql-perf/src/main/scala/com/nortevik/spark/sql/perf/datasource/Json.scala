/*
 * Registers a Spark SQL external table over JSON data at a given location with the caller's
 * schema, following the same steps as the CSV variant. Existence is checked before the optional
 * drop, so a table that is present is left alone unless overwrite is true.
 */
package com.nortevik.spark.sql.perf.datasource

import org.apache.spark.sql.SQLContext
import org.apache.spark.sql.types.StructType

class Json(sqlContext: SQLContext) extends DatalakeFormat(sqlContext) {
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
        // Both conditions must hold; if either is missing, the table is created without a
        // PARTITIONED BY clause and no repair is run.
        if (partitionColumns.nonEmpty && discoverPartitions) {
          s"CREATE EXTERNAL TABLE $databaseName.$name ($ddlStr) " +
            s"USING JSON PARTITIONED BY (${partitionColumns.mkString(",")}) LOCATION '$location'"
        } else {
          s"CREATE EXTERNAL TABLE $databaseName.$name ($ddlStr) " +
            s"USING JSON LOCATION '$location'"
        }
      }

      println(s"Run create table sql $createTableQuery")
      sqlContext.sql(createTableQuery)

      // MSCK REPAIR adds the partition directories already under the location to the catalog.
      if (partitionColumns.nonEmpty && discoverPartitions) {
        val repairTableQuery = s"MSCK REPAIR TABLE $databaseName.$name"
        println(s"Run repair partition table sql $repairTableQuery")
        sqlContext.sql(repairTableQuery)
      }
    }
  }
}
