package com.nortevik.spark.sql.perf

/**
 * One named query of a benchmark and the SQL it runs. Its result rows are collected, or written as
 * text under writeTextLocation when that is given.
 */
case class Query(name: String, sqlText: String, writeTextLocation: Option[String] = None)
