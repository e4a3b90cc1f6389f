package stubs

import com.nortevik.spark.sql.perf.datasource.Csv
import com.nortevik.spark.sql.perf.tpcds.TPCDSTables
import org.apache.spark.sql.catalyst.util.CharVarcharUtils
import org.apache.spark.sql.execution.benchmark.TPCDSSchemaHelper
import org.apache.spark.sql.functions._
import org.apache.spark.sql.types.{DateType, StringType, StructType}
import org.apache.spark.sql.{DataFrame, SaveMode, SparkSession, TPCDSSchema}

/**
 * Stand-in for the TPC kits' data generators (dsdgen, dbgen), which these machines do not have.
 * Makes, in the local metastore, database tpcds with the 24 TPC-DS tables, defined over CSV files
 * as a generator's files become tables, and database tpch with the 8 TPC-H tables. Each table holds
 * a few rows generated from its schema.
 */
object SampleDatabases extends TPCDSSchema {
  val rowsPerTable = 20

  private val tpchTables = Seq(
    "region" -> "r_regionkey BIGINT, r_name STRING, r_comment STRING",
    "nation" -> "n_nationkey BIGINT, n_name STRING, n_regionkey BIGINT, n_comment STRING",
    "part" -> ("p_partkey BIGINT, p_name STRING, p_mfgr STRING, p_brand STRING, p_type STRING, " +
      "p_size INT, p_container STRING, p_retailprice DECIMAL(12,2), p_comment STRING"),
    "supplier" -> ("s_suppkey BIGINT, s_name STRING, s_address STRING, s_nationkey BIGINT, " +
      "s_phone STRING, s_acctbal DECIMAL(12,2), s_comment STRING"),
    "partsupp" -> ("ps_partkey BIGINT, ps_suppkey BIGINT, ps_availqty INT, ps_supplycost DECIMAL(12,2), " +
      "ps_comment STRING"),
    "customer" -> ("c_custkey BIGINT, c_name STRING, c_address STRING, c_nationkey BIGINT, " +
      "c_phone STRING, c_acctbal DECIMAL(12,2), c_mktsegment STRING, c_comment STRING"),
    "orders" -> ("o_orderkey BIGINT, o_custkey BIGINT, o_orderstatus STRING, o_totalprice DECIMAL(12,2), " +
      "o_orderdate DATE, o_orderpriority STRING, o_clerk STRING, o_shippriority INT, o_comment STRING"),
    "lineitem" -> ("l_orderkey BIGINT, l_partkey BIGINT, l_suppkey BIGINT, l_linenumber INT, " +
      "l_quantity DECIMAL(12,2), l_extendedprice DECIMAL(12,2), l_discount DECIMAL(12,2), " +
      "l_tax DECIMAL(12,2), l_returnflag STRING, l_linestatus STRING, l_shipdate DATE, " +
      "l_commitdate DATE, l_receiptdate DATE, l_shipinstruct STRING, l_shipmode STRING, l_comment STRING"))

  def main(args: Array[String]): Unit = {
    create(SparkSession.builder.appName("Sample TPC databases").enableHiveSupport().getOrCreate())
  }

  def create(spark: SparkSession): Unit = {
    val location = spark.conf.get("spark.sql.warehouse.dir") + "/tpcds_files"
    for ((name, schema) <- TPCDSSchemaHelper.getTableColumns) {
      val partitionColumns = tablePartitionColumns.getOrElse(name, Nil).map(_.stripPrefix("`").stripSuffix("`"))
      rows(spark, CharVarcharUtils.replaceCharVarcharWithStringInSchema(schema))
        .write.mode(SaveMode.Overwrite).partitionBy(partitionColumns: _*).csv(s"$location/$name")
    }
    spark.sql("CREATE DATABASE IF NOT EXISTS tpcds")
    new TPCDSTables(spark.sqlContext, "", "").createExternalTables(location, "csv", "tpcds",
      overwrite = true, discoverPartitions = true, datalakeFormat = new Csv(spark.sqlContext))

    spark.sql("CREATE DATABASE IF NOT EXISTS tpch")
    for ((name, ddl) <- tpchTables) {
      rows(spark, StructType.fromDDL(ddl)).write.mode(SaveMode.Overwrite).saveAsTable(s"tpch.$name")
    }
  }

  /**
   * rowsPerTable rows: numbers, keys among them, count up from 1, so that keys meet in every table;
   * strings and dates follow the row number.
   */
  def rows(spark: SparkSession, schema: StructType): DataFrame = {
    spark.range(rowsPerTable).select(schema.fields.toIndexedSeq.map { field =>
      val value = field.dataType match {
        case StringType => concat(lit(field.name + "_"), col("id"))
        case DateType => date_add(lit("2000-01-01").cast(DateType), col("id").cast("int"))
        case _ => col("id") + 1
      }
      value.cast(field.dataType).as(field.name)
    }: _*)
  }
}
