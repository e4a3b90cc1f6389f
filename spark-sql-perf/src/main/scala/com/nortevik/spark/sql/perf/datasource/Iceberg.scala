/*
 * Builds an Iceberg table in databaseName and fills it by copying every row of the same-named
 * table from a source database, rather than pointing at existing files. The source defaults to the
 * spark_catalog database named like the target without an _iceberg suffix. An existing table is
 * kept unless overwrite is set, but the session's default source format is changed on every call.
 */
package com.nortevik.spark.sql.perf.datasource

import org.apache.spark.sql.SQLContext
import org.apache.spark.sql.types.StructType

/**
 * Iceberg datasource implementation
 * It requires iceberg jars are added into the class path.
 */
class Iceberg(sqlContext: SQLContext) extends DatalakeFormat(sqlContext) {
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

    // For example, databaseName tpcds_iceberg with no source gives spark_catalog.tpcds; a name
    // without the suffix is kept as it is.
    val fromDb = if(sourceDatabaseName.isEmpty) {
      "spark_catalog." + databaseName.stripSuffix("_iceberg")
    } else {
      sourceDatabaseName
    }
    val tableExists: Boolean = sqlContext.tableNames(databaseName).contains(name)
    if (overwrite) {
      sqlContext.sql(s"DROP TABLE IF EXISTS $databaseName.$name")
    }
    sqlContext.setConf("spark.sql.sources.default", format)
    if (!tableExists || overwrite) {
      val ddlStr = schema.fields.toIndexedSeq.map(f => f.toDDL).mkString(",")
      // Plain column names in schema order, so the SELECT lines up with the new table's columns.
      val columnsStr = schema.fields.toIndexedSeq.map(x=>x.name).mkString(",")
      val createTableQuery = {
        if (partitionColumns.nonEmpty && discoverPartitions) {
          s"CREATE TABLE $databaseName.$name ($ddlStr) USING ICEBERG " +
            s"TBLPROPERTIES ('write.format.default'='$format') " +
              s"PARTITIONED BY (${partitionColumns.mkString(",")})"
        } else {
          s"CREATE TABLE $databaseName.$name ($ddlStr) USING ICEBERG " +
            s"TBLPROPERTIES ('write.format.default'='$format')"
        }
      }
      println(s"Run create table sql $createTableQuery")
      sqlContext.sql(createTableQuery)

      val insertIntoSql = {
        if (partitionColumns.nonEmpty && discoverPartitions) {
          s"INSERT INTO $databaseName.$name SELECT $columnsStr FROM $fromDb.$name DISTRIBUTE BY ${partitionColumns.mkString(",")}"
        } else s"INSERT INTO $databaseName.$name SELECT $columnsStr FROM $fromDb.$name"
      }
      println(s"Run insert into table sql $insertIntoSql")
      sqlContext.sql(insertIntoSql)
    }
  }
}
