package com.nortevik.spark.sql.perf.tpch

import scala.io.Source

import com.nortevik.spark.sql.perf.{Benchmark, Query}
import org.apache.spark.sql.SQLContext

/**
 * The 22 TPC-H queries, their text read from the resources tpch/q<n>.sql.
 */
class TPCH(sqlContext: SQLContext) extends Benchmark(sqlContext) {
  val queries: Seq[Query] = (1 to 22).map { n =>
    val source = Source.fromResource(s"tpch/q$n.sql")
    try Query(s"q$n", source.mkString) finally source.close()
  }
}
