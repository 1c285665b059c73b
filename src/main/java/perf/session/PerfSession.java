package perf.session;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.TimeUnit;

import details.SessionDetails;
import details.SessionDetailsBuilder;

import proto.SessionOption;
import proto.SessionProto;

/**
 * A perf session with its ID, its details and whether gauges and system events are enabled for it.
 */
public class PerfSession implements Parcelable {

    public static final Parcelable.Creator<PerfSession> CREATOR =
            new Parcelable.Creator<PerfSession>() {
                @Override
                public PerfSession createFromParcel(@NonNull Parcel parcel) {
                    return new PerfSession(parcel);
                }

                @Override
                public PerfSession[] newArray(int size) {
                    return new PerfSession[size];
                }
            };
    private final String sessionId;
    private final SessionDetails sessionDetails;
    private boolean gaugesAndSystemEvents = false;

    /**
     * Creates proto objects from the perf session java objects in the input list.
     * The protos are in the same relative order as the java objects in the list, except that the
     * first session after index 0 with gauges and system events is swapped with the one at index 0.
     *
     * @param perfSessions List of perf session java objects
     * @return an array of proto objects carrying the same information as the java objects in perf
     * session list, or null if the list is empty.
     */
    public static SessionProto[] toProtos(@NonNull List<PerfSession> perfSessions) {
        // An empty list yields null, not an empty array, so callers must check for null.
        if (perfSessions.isEmpty()) {
            return null;
        }

        SessionProto[] protos = new SessionProto[perfSessions.size()];
        // Index 0's proto is held back here and ends up at 0 or at the first swap position. Index
        // 0's own flag is never checked.
        SessionProto gaugeProto = perfSessions.get(0).toProto();
        boolean isFirstElementReplaced = false;

        for (int i = 1; i < perfSessions.size(); i++) {
            SessionProto sessionProto = perfSessions.get(i).toProto();
            // Only the first flagged session after index 0 is swapped. With A, B, C where B and C
            // are flagged, the result is B, A, C. With none flagged, it is A, B, C.
            if (!isFirstElementReplaced && perfSessions.get(i).isGaugesAndSystemEvents()) {
                protos[0] = sessionProto;
                protos[i] = gaugeProto;
                isFirstElementReplaced = true;
            } else {
                protos[i] = sessionProto;
            }
        }

        // If isFirstElementReplaced is false at the end of the loop then the first element should
        // be the gaugeProto and must be put back in the list.
        if (!isFirstElementReplaced) {
            protos[0] = gaugeProto;
        }

        return protos;
    }

    /**
     * Creates a new perf session for the given ID with its dashes removed, and samples it.
     */
    public static PerfSession create(@NonNull String sessionId) {
        // For example, "a-b-c" becomes "abc".
        sessionId = sessionId.replace("-", "");
        PerfSession perfSession = new PerfSession(sessionId, new SessionDetailsBuilder());
        // Sampling happens once, at creation. A copy read back from a Parcel keeps the stored flag
        // and is not resampled.
        perfSession.setGaugesAndSystemEvents(isSampled());
        return perfSession;
    }

    public static boolean isSampled() {
        com.google.firebase.perf.config.ConfigResolver config = com.google.firebase.perf.config.ConfigResolver.getInstance();
        if (config.isPerformanceMonitoringEnabled()) {
            double samplingRate = config.getSessionsSamplingRate();
            // Math.random() returns a value in [0, 1), so a rate of 0 or less never samples and a
            // rate of 1 or more always does. The method returns false whenever isPerformanceMonitoringEnabled() is false.
            return Math.random() < samplingRate;
        }
        return false;
    }

    /**
     * Converts the perf session java object into Proto format.
     *
     * @return proto object representing this perf session java object.
     */
    public SessionProto toProto() {
        SessionProto.Builder session = SessionProto.newBuilder().setSessionId(sessionId);
        if (gaugesAndSystemEvents) {
            session.addSessionOption(SessionOption.GAUGES_AND_SYSTEM_EVENTS);
        }
        return session.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SessionDetails getSessionDetails() {
        return sessionDetails;
    }

    /**
     * @return whether gauges and system events are enabled for this perf session.
     */
    public boolean isGaugeCollectionEnabled() {
        // Reads the same field as isGaugesAndSystemEvents.
        return gaugesAndSystemEvents;
    }

    public boolean isMaxDurationExceeded() {
        // toMinutes truncates: 179,999,999 µs counts as 2 minutes and 180,000,000 µs as 3. The
        // test is strictly greater than getSessionsMaxDurationMinutes().
        return TimeUnit.MICROSECONDS.toMinutes(sessionDetails.getDurationMicros())
                > com.google.firebase.perf.config.ConfigResolver.getInstance().getSessionsMaxDurationMinutes();
    }

    public boolean isGaugesAndSystemEvents() {
        return gaugesAndSystemEvents;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setGaugesAndSystemEvents(boolean gaugesAndSystemEvents) {
        this.gaugesAndSystemEvents = gaugesAndSystemEvents;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Write order must match the Parcel constructor: ID, then flag byte, then details.
        parcel.writeString(sessionId);
        // Written as 1 or 0. The reader treats any nonzero byte as true.
        parcel.writeByte((byte) (gaugesAndSystemEvents ? 1 : 0));
        parcel.writeParcelable(sessionDetails, 0);
    }

    /**
     * Constructs a new session model.
     */
    public PerfSession(String sessionId, SessionDetailsBuilder sessionDetailsBuilder) {
        this.sessionId = sessionId;
        // Details are built once here and the builder is not kept. The gauges flag starts false
        // until set.
        this.sessionDetails = sessionDetailsBuilder.build();
    }

    private PerfSession(@NonNull Parcel parcel) {
        this.sessionId = parcel.readString();
        this.gaugesAndSystemEvents = parcel.readByte() != 0;
        this.sessionDetails = parcel.readParcelable(SessionDetails.class.getClassLoader());
    }
}
