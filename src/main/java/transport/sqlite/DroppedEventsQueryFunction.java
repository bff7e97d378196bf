/*
 * Packages a query over the log_event_dropped table together with an event store, a map and a
 * ClientMetrics builder as a SQLiteEventStore.Function. When the function is applied to an open
 * SQLiteDatabase, it passes all of these, with the database, to the store's static o method and
 * returns what that call returns.
 */
package transport.sqlite;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.Map;

public final class DroppedEventsQueryFunction implements SQLiteEventStore.Function {
    public String label;
    /**
     * A raw Map, handed unchanged to the static call along with the builder.
     */
    public final Map logSourceMap;
    public final SQLiteEventStore store;
    public final ClientMetrics.Builder builder;

    public DroppedEventsQueryFunction(SQLiteEventStore store, String label, Map logSourceMap, ClientMetrics.Builder builder) {
        this.store = store;
        this.logSourceMap = logSourceMap;
        this.builder = builder;
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function
    public final Object apply(Object obj) {
        // The argument is cast to SQLiteDatabase, so any other type throws ClassCastException
        // before the query is passed on.
        return SQLiteEventStore.o(this.store, "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", this.logSourceMap, this.builder, (SQLiteDatabase) obj);
    }
}
