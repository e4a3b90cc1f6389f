package com.nortevik.spark.sql.perf

import java.util.concurrent.TimeoutException

import scala.collection.mutable.ArrayBuffer
import scala.concurrent.duration._
import scala.concurrent.{Await, ExecutionContext, Future}
import scala.util.control.NonFatal

import org.apache.spark.sql.catalyst.QueryPlanningTracker
import org.apache.spark.sql.{DataFrame, Encoders, Row, SQLContext, SaveMode}

/**
 * One run of a query. The timings are in milliseconds; a run that threw has its error message and
 * no timings.
 */
case class QueryRun(
    name: String,
    iteration: Int,
    tags: Map[String, String],
    parsingTime: Option[Double],
    analysisTime: Option[Double],
    optimizationTime: Option[Double],
    planningTime: Option[Double],
    executionTime: Option[Double],
    failure: Option[String])

/**
 * The base of the query suites: runs their queries and records how long each phase took.
 */
class Benchmark(@transient val sqlContext: SQLContext) {

  /**
   * Starts the runs in the background: every query once per iteration. When they end, the results
   * are written as JSON in a folder of their own under resultLocation.
   */
  def runExperiment(
      queries: Seq[Query],
      iterations: Int,
      tags: Map[String, String] = Map.empty,
      resultLocation: String): ExperimentStatus = {
    val status = new ExperimentStatus
    val resultPath = s"$resultLocation/timestamp=${System.currentTimeMillis()}"
    status.done = Future {
      for (iteration <- 1 to iterations; query <- queries) {
        val run = runQuery(query, iteration, tags)
        status.synchronized(status.runs += run)
      }
      status.getCurrentResults().coalesce(1).write.json(resultPath)
    }(ExecutionContext.global)
    status
  }

  private def runQuery(query: Query, iteration: Int, tags: Map[String, String]): QueryRun = {
    println(s"Running ${query.name}, iteration $iteration")
    try {
      val dataFrame = sqlContext.sql(query.sqlText)
      val execution = dataFrame.queryExecution
      // Optimizes and plans the query, so that Spark's tracker holds those phases too.
      execution.executedPlan
      val started = System.nanoTime()
      query.writeTextLocation match {
        case Some(location) =>
          dataFrame.map((row: Row) => row.mkString("|"))(Encoders.STRING)
            .write.mode(SaveMode.Overwrite).text(s"$location/${query.name}")
        case None => dataFrame.collect()
      }
      val executionTime = (System.nanoTime() - started) / 1e6
      val phases = execution.tracker.phases
      def phaseTime(phase: String) = Some(phases.get(phase).map(_.durationMs.toDouble).getOrElse(0.0))
      QueryRun(query.name, iteration, tags, phaseTime(QueryPlanningTracker.PARSING),
        phaseTime(QueryPlanningTracker.ANALYSIS), phaseTime(QueryPlanningTracker.OPTIMIZATION),
        phaseTime(QueryPlanningTracker.PLANNING), Some(executionTime), None)
    } catch {
      case NonFatal(e) =>
        println(s"${query.name} failed: ${e.getMessage}")
        QueryRun(query.name, iteration, tags, None, None, None, None, None, Some(String.valueOf(e.getMessage)))
    }
  }

  class ExperimentStatus {
    private[Benchmark] val runs = ArrayBuffer.empty[QueryRun]
    @volatile private[Benchmark] var done: Future[Unit] = _

    /** Returns when the runs have ended or the timeout has passed. */
    def waitForFinish(timeoutInSeconds: Int): Unit =
      try Await.result(done, timeoutInSeconds.seconds) catch { case _: TimeoutException => }

    /** The runs recorded so far, also registered as the temp view currentresults. */
    def getCurrentResults(): DataFrame = {
      val results = sqlContext.createDataFrame(synchronized(runs.toList))
      results.createOrReplaceTempView("currentresults")
      results
    }
  }
}
