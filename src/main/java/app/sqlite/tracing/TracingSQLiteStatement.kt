/*
 * Wraps an SQLiteStatement so that each insert and update/delete call is recorded as a child of
 * the current Sentry span. The span description is SQL text cut from the statement's toString. A
 * failure marks the span as an error, attaches the exception and rethrows it. The span is finished
 * in every case, while execute passes straight through.
 */
package app.sqlite.tracing

import android.database.sqlite.SQLiteStatement
import io.sentry.Sentry
import io.sentry.SpanStatus
import sqlite.SqlStatement

class TracingSQLiteStatement(
    delegate: SQLiteStatement,
) : ForwardingSQLiteStatement(delegate), SqlStatement {
    private val statement = delegate

    override fun executeUpdateDelete(): Int {
        // If the text has no colon, substringAfter returns the whole string, so only its first
        // character is dropped.
        val sql = statement.toString().substringAfter(":").substring(1) // skip the first `:` and the character after it
        val operation = "db.sql.query"
        val span = Sentry.getSpan()
        // With no active span, spanChild is null and every span update below is skipped.
        val spanChild = span?.startChild(operation, sql)
        return try {
            statement.executeUpdateDelete().also {
                spanChild?.status = SpanStatus.OK
            }
        } catch (e: Exception) {
            spanChild?.status = SpanStatus.INTERNAL_ERROR
            spanChild?.throwable = e
            throw e
        } finally {
            spanChild?.finish()
        }
    }

    override fun execute() {
        statement.execute()
    }

    override fun executeInsert(): Long {
        // Uses the same span handling as executeUpdateDelete, here around the insert.
        val sql = statement.toString().substringAfter(":").substring(1) // skip the first `:` and the character after it
        val operation = "db.sql.query"
        val span = Sentry.getSpan()
        val spanChild = span?.startChild(operation, sql)
        return try {
            statement.executeInsert().also {
                spanChild?.status = SpanStatus.OK
            }
        } catch (e: Exception) {
            spanChild?.status = SpanStatus.INTERNAL_ERROR
            spanChild?.throwable = e
            throw e
        } finally {
            spanChild?.finish()
        }
    }
}
