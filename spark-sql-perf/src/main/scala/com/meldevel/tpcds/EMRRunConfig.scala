/*
 * Immutable run settings where each field has a default, so callers override only what they need.
 */
package com.meldevel.tpcds

/**
 * database defaults to null rather than None, unlike the Option fields.
 */
case class EMRRunConfig(database: String = null, filter: Option[String] = None, queries: Option[String] = None, isNotFilter: Boolean = false, waitExecutorsReady: Boolean = false, writeText: Option[String] = None, iterations: Int = 1)
