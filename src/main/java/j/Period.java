/*
 * Immutable amount of years, months and days held in `a`, `b` and `c`, with a shared zero instance
 * `d` returned by the factories whenever all parts are zero. a adds the amount to a date, first as
 * whole years or total months and then as days, after checking the date's chronology.
 * Serialization goes through an n_2 delegate that writes the three ints.
 */
package j$.time;

import j$.time.chrono.s_2;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.util.Objects;

import java.io.DataOutput;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.regex.Pattern;

public final class Period implements Serializable {

    private static final long serialVersionUID = -3587258372562876L;

    /**
     * Shared zero value. Because both factories return it for zero input, toString can test
     * identity to print "P0D".
     */
    public static final Period d = new Period(0, 0, 0);

    // The compiled pattern and unit list are not kept.
    static {
		Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?", 2);
        j$.com.android.tools.r8.a_2.j(new Object[] {ChronoUnit.YEARS, ChronoUnit.MONTHS, ChronoUnit.DAYS});
    }

    private final int a;
    private final int b;
    private final int c;

    private Period(int years, int months, int days) {
        this.a = years;
        this.b = months;
        this.c = days;
    }

    public static Period b(int days) {
        if (days == 0) {
			return Period.d;
		} 
        return new Period(0, 0, days);
    }

    public static Period of(int years, int months, int days) {
        // OR-ing the three parts is zero only when each is zero. For example, of(0, 0, 0) returns
        // d, while of(0, -1, 0) builds a new Period.
        if ((years | months | days) != 0) {
			return new Period(years, months, days);
		} 
        return Period.d;
    }

    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    private Object writeReplace() {
        // Tag 14 identifies this type to the n_2 delegate. Direct deserialization is refused by
        // readObject.
        return new n_2((byte) 14, this);
    }

	public final Temporal a(j$.time.chrono.b_2 date) {
		Temporal temporal = date;
		long v;
		Objects.requireNonNull(date, "temporal");
		j$.time.chrono.l_2 l_20 = (j$.time.chrono.l_2) date.y(j$.time.temporal.l_2.e());
		// A date whose chronology query returns something other than s_2.d is rejected. A null
		// answer passes the check.
		if (l_20 != null && !s_2.d.equals(l_20)) {
			StringBuilder stringBuilder0 = new StringBuilder();
			stringBuilder0.append("Chronology mismatch, expected: ISO, actual: ");
			stringBuilder0.append(l_20.getId());
			throw new DateTimeException(stringBuilder0.toString());
		}
		// With no months, whole years are added. Otherwise all months are added in one step via
		// c(), so P1Y2M adds 14 months. Days are added last, after the year or month step.
		if (this.b == 0) {
			v = (long)this.a;
			if (v != 0) {
				temporal = date.d(v, ChronoUnit.YEARS);
			}
		}
		else {
			v = this.c();
			if (v != 0L) {
				temporal = date.d(v, ChronoUnit.MONTHS);
			}
		}
		if (this.c != 0) {
			return temporal.d(((long)this.c), ChronoUnit.DAYS);
		}
		return temporal;
	}

    public final long c() {
        // Widened to long before multiplying, so years near Integer.MAX_VALUE times 12 do not
        // overflow.
        return (long)this.a * 12 + (long)this.b;
    }

    final void d(DataOutput dataOutput) throws IOException {
        // Years, months and days are written as three ints in that fixed order.
        dataOutput.writeInt(this.a);
        dataOutput.writeInt(this.b);
        dataOutput.writeInt(this.c);
    }

    @Override
    public final boolean equals(Object object) {
        boolean v = true;
        if (this != object) {
            if (object instanceof Period) {
                int years = ((Period)object).a;
                if (this.a == years) { 
                    if (this.b == ((Period)object).b) {
                        if (this.c != ((Period)object).c) {
                            return false;
                        } 
                        return v;
                    }
                    return false;
                }
            }
            return false;
        }
        return v;
    }

    public int getDays() {
        return this.c;
    }

    public int getMonths() {
        return this.b;
    }

    public int getYears() {
        return this.a;
    }

    @Override
    public final int hashCode() {
        // Months are rotated left by 8 bits and days by 16 bits before being summed with years, so
        // permuted values such as (1,2,3) and (3,2,1) hash differently.
        int years = Integer.rotateLeft(this.b, 8) + this.a;
        return Integer.rotateLeft(this.c, 16) + years ;
    }

    @Override
    public final String toString() {
        if (this == Period.d) {
			return "P0D";
		} 
        StringBuilder sb = new StringBuilder();
        sb.append("P");
        // Zero parts are omitted and negative parts keep their sign. For example, of(1, 0, -3)
        // prints "P1Y-3D".
        if (this.a != 0) {
			sb.append(this.a);
			sb.append('Y');
		}
        if (this.b != 0) {
			sb.append(this.b);
			sb.append('M');
		}
        if (this.c != 0) {
			sb.append(this.c);
			sb.append('D');
		}    
        return sb.toString();
    }
    
}
