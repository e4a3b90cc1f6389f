package com.nortevik.spark.sql.perf.tpcds

import scala.io.Source

import com.nortevik.spark.sql.perf.{Benchmark, Query}
import org.apache.spark.sql.SQLContext

/**
 * The TPC-DS v2.4 queries, their text read from the resources tpcds/<name>.sql.
 */
class TPCDS(sqlContext: SQLContext) extends Benchmark(sqlContext) {
  private val queryNames = (1 to 99).flatMap {
    case n @ (14 | 23 | 24 | 39) => Seq(s"q${n}a", s"q${n}b")
    case n => Seq(s"q$n")
  }

  val tpcds2_4Queries: Seq[Query] = queryNames.map { name =>
    val source = Source.fromResource(s"tpcds/$name.sql")
    try Query(s"$name-v2.4", source.mkString) finally source.close()
  }

  /** The same queries, each writing its result rows as text under location/<query name>. */
  def tpcds2_4WriteTextQueries(location: String): Seq[Query] =
    tpcds2_4Queries.map(_.copy(writeTextLocation = Some(location)))
}
