package com.nortevik.spark.sql.perf.tpcds

import java.util.Locale

import com.nortevik.spark.sql.perf.datasource.{DatalakeFormat, Iceberg, Paimon}
import org.apache.spark.sql.SparkSession
import scopt.OptionParser

case class GenDatalakeTPCDSTableConfig(
    format: String = null,
    datalake: String = null,
    sourceDatabase: String = null,
    partitionTables: Boolean = true,
    tableFilter: String = "",
    numPartitions: Int = 100,
    analyze: Boolean = true,
    databaseName: String = null)

/**
 * Creates TPC-DS tables in a data lake format (Iceberg or Paimon) from an existing source database.
 */
object GenDatalakeTPCDSTable {
  def main(args: Array[String]): Unit = {
    val parser = new OptionParser[GenDatalakeTPCDSTableConfig]("Gen-Paimon-TPC-DS-table") {
      opt[String]('s', "source")
        .action((x, c) => c.copy(sourceDatabase = x))
        .text("the source database name")
        .required()

      opt[String]("datalake")
        .action((x, c) => c.copy(datalake = x))
        .text("valid spark datalake format, Paimon, Iceberg ...")
        .required()

      opt[String]('f', "format")
        .action((x, c) => c.copy(format = x))
        .text("valid spark format, Parquet, ORC ...")
        .required()

      opt[Boolean]('p', "partitionTables")
        .action((x, c) => c.copy(partitionTables = x))
        .text("create the partitioned fact tables")

      opt[String]('t', "tableFilter")
        .action((x, c) => c.copy(tableFilter = x))
        .text("\"\" means generate all tables")

      opt[Int]('n', "numPartitions")
        .action((x, c) => c.copy(numPartitions = x))
        .text("how many dsdgen partitions to run - number of input tasks.")

      opt[Boolean]("analyze")
        .action((x, c) => c.copy(analyze = x))
        .text("whether to analyze tables")

      opt[String]('d', "database")
        .action((x, c) => c.copy(databaseName = x))
        .text("the name of create database")
        .required()

      help("help")
        .text("prints this usage text")
    }
    parser.parse(args, GenDatalakeTPCDSTableConfig()) match {
      case Some(config) =>
        run(config)
      case None =>
        // scopt has already printed the parse error or usage, so only a non-zero exit status is
        // needed.
        System.exit(1)
    }
  }

  private def run(config: GenDatalakeTPCDSTableConfig): Unit = {
    val spark = SparkSession
      .builder()
      .appName(getClass.getName)
      .enableHiveSupport()
      .getOrCreate()

    val tables = new TPCDSTables(spark.sqlContext, "", "")
    val datalakeFormat: DatalakeFormat = config.datalake.toLowerCase(Locale.ROOT) match {
      case "iceberg" => new Iceberg(spark.sqlContext)
      case "paimon" => new Paimon(spark.sqlContext)
      // The name matches whatever its case, so "Paimon" or "Iceberg" as written in the help text
      // is accepted too.
      case _ => throw new UnsupportedOperationException(s"Unsupported datalake format ${config.datalake}")
    }
    // Analyze is refused before anything is dropped or created. The analyze option defaults to true,
    // so Iceberg runs must pass --analyze false.
    if (config.analyze && !config.datalake.equalsIgnoreCase("paimon")) {
      throw new UnsupportedOperationException("Only paimon support analyze")
    }
    // Cascade drops every existing table in the target database, so each run starts from an empty
    // database.
    spark.sql("drop database if exists " + config.databaseName + " cascade")
    spark.sql("create database " + config.databaseName)
    spark.sql("use " + config.databaseName)
    // Tables that take a location (Paimon) go under the new database's own location.
    val location = spark.catalog.getDatabase(config.databaseName).locationUri
    tables.createExternalTables(location, config.format, config.databaseName, overwrite = true,
      config.partitionTables, config.tableFilter, datalakeFormat, config.sourceDatabase)
    if (config.analyze) {
      tables.analyzeTables(config.databaseName, analyzeColumns = true)
    }
  }
}
