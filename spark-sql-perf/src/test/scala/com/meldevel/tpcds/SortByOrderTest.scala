package com.meldevel.tpcds

import com.nortevik.spark.sql.perf.{Query, RunEMRTPCHBenchmark}
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SortByOrderTest {
  private val queries = Seq("q1", "q2", "q3", "q4", "q5").map(Query(_, ""))

  @Test
  def listedQueriesComeFirstInOrderAndTheRestKeepTheirs(): Unit = {
    // q5 is listed twice and takes its later position; q2 and q4 are not listed.
    val order = Seq("q5", "q3", "q1", "q5", "q9")
    val expected = Seq("q3", "q1", "q5", "q2", "q4")
    assertEquals(expected, SparkTPCDS.sortByOrder(order, queries).map(_.name))
    assertEquals(expected, RunEMRTPCHBenchmark.sortByOrder(order, queries).map(_.name))
  }
}
