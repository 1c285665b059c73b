/*
 * Immutable time-of-day paired with a fixed UTC offset. Arithmetic and field changes go to the
 * LocalTime in `a` while keeping the offset in `b`, except OFFSET_SECONDS, which replaces the
 * offset. For ordering and for measuring the distance between two values, R turns each one into a
 * single instant-like nanosecond count by subtracting the offset, so times in different offsets
 * are compared on one scale. Serialization writes an n_2 delegate instead of the object itself and
 * rejects direct deserialization.
 */
package j$.time;

import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalQuery;
import j$.time.temporal.s_2;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.Serializable;

public final class OffsetTime
        implements Temporal, j$.time.temporal.m_2, Comparable, Serializable {

    private static final long serialVersionUID = 7264499704384272492L;

    public static final int c = 0;

    // Builds the minimum and maximum offset times; the results are not kept.
    static {
        LocalTime localTime = LocalTime.e;
        ZoneOffset zoneOffset = ZoneOffset.g;
        OffsetTime.of(localTime, zoneOffset);
        LocalTime maxTime = LocalTime.f;
        ZoneOffset maxOffset = ZoneOffset.f;
        OffsetTime.of(maxTime, maxOffset);
    }

    private final LocalTime a;

    private final ZoneOffset b;

    /**
     * Both parts are checked for null, with the exception message naming the missing part.
     */
    private OffsetTime(LocalTime localTime, ZoneOffset zoneOffset) {
        if (localTime == null) {
			throw new NullPointerException("time");
		}
        a = localTime;
        if (zoneOffset == null) {
			throw new NullPointerException("offset");
		}
        b = zoneOffset;
    }

    /**
     * Subtracts the offset converted to nanoseconds from a.d0(). For example, 10:00 at +01:00 and
     * 09:00 at +00:00 both give the same value. The long multiplication avoids int overflow.
     */
    private long R() {
        return a.d0() - (long)b.getTotalSeconds() * 1000000000L;
    }

    private OffsetTime S(LocalTime localTime, ZoneOffset zoneOffset) {
        // Uses a reference check on the time plus an offset equals check, so an unchanged result
        // returns this instead of allocating a new object.
        if (a == localTime && b.equals(zoneOffset)) {
	        return this;
        }
        return new OffsetTime(localTime, zoneOffset);
    }

    public static OffsetTime of(LocalTime localTime, ZoneOffset zoneOffset) {
        return new OffsetTime(localTime, zoneOffset);
    }

    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    private Object writeReplace() {
        // Tag 9 identifies this type to the n_2 serialization delegate, which writes the content
        // through writeExternal.
        return new n_2((byte) 9, this);
    }

    @Override
    public final Temporal B(Temporal temporal) {
		// The time-of-day is set first and then the offset. Each c call returns a new temporal, so
		// the second call must use the result of the first.
		temporal = temporal.c(a.d0(), j$.time.temporal.a_2.NANO_OF_DAY);
		return temporal.c(b.getTotalSeconds(), j$.time.temporal.a_2.OFFSET_SECONDS);
    }

    @Override
    public final OffsetTime d(long value, j$.time.temporal.q_2 q_2Var) {
        // Non-ChronoUnit units apply themselves via m. ChronoUnits move only the time, which wraps
        // within the day, and the offset is unchanged.
        if (!(q_2Var instanceof ChronoUnit)) {
	        return (OffsetTime) q_2Var.m(this, value);
        }
        return S(a.d(value, q_2Var), b);
    }

    @Override
    public final Temporal c(long value, j$.time.temporal.p_2 p_2Var) {
        if (p_2Var instanceof j$.time.temporal.a_2) {
	        if (p_2Var == j$.time.temporal.a_2.OFFSET_SECONDS) {
		       // The value passes through the field's Q method before becoming a ZoneOffset. The
		       // local time stays the same, so the represented instant shifts.
		       return S(a, ZoneOffset.ofTotalSeconds(((j$.time.temporal.a_2) p_2Var).Q(value)));
	        }
	        return S(a.c(value, p_2Var), b);
        }
        // Fields outside a_2 perform the adjustment themselves through their t method.
        return (OffsetTime) p_2Var.t(this, value);  
    }

    @Override
    public final int compareTo(Object o) {
        OffsetTime offpacsetTime = (OffsetTime) o;
        boolean equal = b.equals(offpacsetTime.b);
        LocalTime thisAdjustTime = a;
		LocalTime otherAdjustTime = offpacsetTime.a;
        // With equal offsets the local times decide directly. Otherwise R orders by instant, and
        // ties fall back to local time. For example, 10:00+01:00 compared with 09:00+00:00 gives
        // equal R but a positive result, which matches equals treating them as different.
        if (!equal) {
	        int result = Long.compare(R(), offpacsetTime.R());
            if (result != 0) {
	            return result;
            }        
        }
        int result = thisAdjustTime.compareTo(otherAdjustTime);
        return result;
    }

	@Override
	public final long e(Temporal temporal, j$.time.temporal.q_2 q_2Var) {
		OffsetTime offsetTime0;
		if (temporal instanceof OffsetTime) {
			offsetTime0 = (OffsetTime) temporal;
		}
		else {
			// A non-OffsetTime end point must supply both a LocalTime and a ZoneOffset. Any
			// failure is rethrown with the value and its class name.
			try {
				LocalTime localTime0 = LocalTime.S(temporal);
				ZoneOffset zoneOffset0 = ZoneOffset.W(temporal);
				offsetTime0 = new OffsetTime(localTime0, zoneOffset0);
			}
			catch (DateTimeException dateTimeException0) {
				StringBuilder stringBuilder0 = new StringBuilder();
				stringBuilder0.append("Unable to obtain OffsetTime from TemporalAccessor: ");
				stringBuilder0.append(temporal);
				stringBuilder0.append(" of type ");
				stringBuilder0.append(temporal.getClass().getName());
				throw new DateTimeException(stringBuilder0.toString(), dateTimeException0);
			}
		}
		if (q_2Var instanceof ChronoUnit) {
			long v1 = offsetTime0.R();
			long v2 = this.R();
			ChronoUnit chronoUnit = (ChronoUnit)q_2Var;
			// The difference of R values, in nanoseconds, is divided with truncation toward zero.
			// For example, from 10:00+01:00 to 10:30+02:00 the difference is −30 minutes, which
			// gives −30 in MINUTES and 0 in HOURS.
			long v3 = v1 - v2;
			long divisor;
			switch (chronoUnit) {
				case NANOS: {
					return v3;
				}
				case MICROS: {
					divisor = 1000L;
					return (v3)/ divisor;
				}
				case MILLIS: {
					divisor = 1000000L;
					return (v3)/ divisor;
				}
				case SECONDS: {
					divisor = 1000000000L;
					return (v3)/ divisor;
				}
				case MINUTES: {
					divisor = 60000000000L;
					return (v3)/ divisor;
				}
				case HOURS: {
					divisor = 3600000000000L;
					return (v3)/ divisor;
				}
				case HALF_DAYS: {
					divisor = 43200000000000L;
					return (v3)/ divisor;
				}
				// Units of a day or longer, and any other ChronoUnit not listed, are rejected with
				// an r_2 exception.
				default: {
					StringBuilder stringBuilder1 = new StringBuilder();
					stringBuilder1.append("Unsupported unit: ");
					stringBuilder1.append(q_2Var);
					throw new j$.time.temporal.r_2(stringBuilder1.toString());
				}
			}
		}
		// Non-ChronoUnit units compute the distance themselves, given this and the converted end
		// point.
		return q_2Var.between(this, offsetTime0);
	}

    @Override
    public final boolean equals(Object object) {
        boolean objectEquals = true ;
	    if (this != object) {
		    if (!(object instanceof OffsetTime)) {
			    return false;
		    }
		    OffsetTime offsetTime = (OffsetTime) object;  
 		    LocalTime localTime = offsetTime.a;
            // Both time and offset must be equal, so the same instant written in two offsets is
            // not equal.
            if (!a.equals(localTime) || !b.equals(offsetTime.b)) {
			    objectEquals = false;
		    }
	    }
	    return objectEquals;
     }

    @Override
    public final boolean f(j$.time.temporal.p_2 fields) {
        if (fields instanceof j$.time.temporal.a_2) {
            // For a_2 fields, support is true when the field's S() reports true or the field is
            // OFFSET_SECONDS. A null field is unsupported.
            if (((j$.time.temporal.a_2) fields).S() || fields == j$.time.temporal.a_2.OFFSET_SECONDS ) {
				return true;
			} else {
				return false;
			} 
        } else if (fields == null || !fields.r(this) ){
	        return false;
        } 
		return true;
    }

    public ZoneOffset getOffset() {
        return b;
    }

	@Override
	public final int hashCode() {
		return a.hashCode() ^ this.b.hashCode();
	}

	@Override
    public final Temporal m(long j, ChronoUnit q) {
		// Long.MIN_VALUE cannot be negated, so it is applied as MAX_VALUE plus one more unit.
		return j == Long.MIN_VALUE ? d(Long.MAX_VALUE, q).d(1, q) : d(-j, q);
	}

    @Override
    public final int o(j$.time.temporal.p_2 p_2) { 
        return j$.time.temporal.l_2.a(this, p_2);
    }

    @Override
    public final Temporal q(LocalDate loc) {
        // A LocalTime argument replaces the time and a ZoneOffset replaces the offset. An
        // OffsetTime argument is returned as the result, and any other argument is passed to
        // j$.time.chrono.h_2.a together with this.
        if ((Object) loc instanceof LocalTime) {
	        return S((LocalTime) (Object) loc, b);
        }
        if ((Object) loc instanceof ZoneOffset) {
	        return S(a, (ZoneOffset) (Object) loc);
        }
        if (!((Object) loc instanceof OffsetTime)) {
	        return (OffsetTime) j$.time.chrono.h_2.a(loc, this);
	    }
        return (OffsetTime) (Object) loc;       
    }

    @Override
    public final s_2 r(j$.time.temporal.p_2 p_2) {
        if (p_2 instanceof j$.time.temporal.a_2) {
            // The offset range comes from the field itself. Other a_2 fields take their range from
            // the local time via l_2.d.
            if (p_2 == j$.time.temporal.a_2.OFFSET_SECONDS) {
				return ((j$.time.temporal.a_2) p_2).m();
			} 
            LocalTime time0 = a;
			time0.getClass();
			return j$.time.temporal.l_2.d(time0, p_2);
        }
        return p_2.y(this);
    }

	@Override
	public final long t(j$.time.temporal.p_2 p_2) {
		if (p_2 instanceof j$.time.temporal.a_2) {
			if (p_2 == j$.time.temporal.a_2.OFFSET_SECONDS) {
				// Offset is returned as total seconds. Other a_2 fields are read from the local
				// time, and non-a_2 fields compute the value from this.
				return (long)b.getTotalSeconds();
			}
            return a.t(p_2);
		}
		return p_2.q(this);
	}

    public LocalTime toLocalTime() {
        return a;
    }

	@Override
	public final String toString() {
		String string0 = a.toString();
		String string1 = b.toString();
		// Time text is followed directly by the offset text with no separator.
		return string0 + string1;
	}

    final void writeExternal(ObjectOutput objectOutput) throws IOException {
        // Writes the time and then the offset. This order is the serialized layout.
        a.h0(objectOutput);
        b.a0(objectOutput);
    }

    @Override
    public final Object y(TemporalQuery query) {
		// l_2.i() and l_2.k() yield the offset, l_2.l(), l_2.e() and l_2.f() yield null, l_2.g()
		// yields the time and l_2.j() yields NANOS. Any other query runs queryFrom on this.
		if (query == j$.time.temporal.l_2.i() || query == j$.time.temporal.l_2.k()) {
			return b;
		}
		int v = (query == j$.time.temporal.l_2.l()) | (query == j$.time.temporal.l_2.e()) || query == j$.time.temporal.l_2.f() ? 1 : 0;
		if (v != 0) {
			return null;
		}
		return query == j$.time.temporal.l_2.g() ? a : (query == j$.time.temporal.l_2.j() ? ChronoUnit.NANOS : query.queryFrom(this));
	}
}
