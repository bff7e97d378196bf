/*
 * Packages a grouped count query over the events table, together with a store and a string, as a
 * SQLiteEventStore.Function. When the function is applied to an open SQLiteDatabase, it passes
 * them to the store's static s method and returns that result.
 */
package transport.sqlite;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class FailedAttemptsCountFunction implements SQLiteEventStore.Function {
    public String label;
    public final String previous_top_level_module;
    public final SQLiteEventStore store;

    public FailedAttemptsCountFunction(SQLiteEventStore store, String previousTopLevelModule, String label) {
        this.store = store;
        this.previous_top_level_module = previousTopLevelModule;
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function
    public final Object apply(Object obj) {
        // The query counts, per transport_name, the events whose num_attempts is 16 or more, so an
        // event with 15 attempts is not counted.
        return SQLiteEventStore.s(this.store, this.previous_top_level_module, "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", (SQLiteDatabase) obj);
    }
}
