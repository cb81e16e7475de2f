/*
 * Reads at most one LuweiNotice from its query, turning each stored column back into its field
 * through the DAO's converters and their moshi field. Only the first row is used, and an empty
 * result gives null. The statement is released together with the cursor after the call, so each
 * callable serves a single run.
 */
package app.dao;

import android.database.Cursor;

import com.squareup.moshi.Types;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.sytaren.dawnislandk.data.local.entity.LuweiNotice;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

public final class LuweiNoticeQueryCallable implements Callable<LuweiNotice> {
    public final LuweiNoticeDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LuweiNoticeQueryCallable(LuweiNoticeDaoImpl luweiNoticeDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = luweiNoticeDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public LuweiNotice call() {
        Map<String, Boolean> map;
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
            int appVersionColumn = CursorUtil.getColumnIndexOrThrow(query, "appVersion");
            int beitaiForumsColumn = CursorUtil.getColumnIndexOrThrow(query, "beitaiForums");
            int nmbForumsColumn = CursorUtil.getColumnIndexOrThrow(query, "nmbForums");
            int loadingMsgsColumn = CursorUtil.getColumnIndexOrThrow(query, "loadingMsgs");
            int clientsInfoColumn = CursorUtil.getColumnIndexOrThrow(query, "clientsInfo");
            int whitelistColumn = CursorUtil.getColumnIndexOrThrow(query, "whitelist");
            int lastUpdatedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "lastUpdatedAt");
            LuweiNotice luweiNotice = null;
            // Any further rows are ignored; the DAO's query already limits itself to one.
            if (query.moveToFirst()) {
                // id keeps NULL as a null Integer instead of reading 0 from getInt.
                Integer id = query.isNull(idColumn) ? null : Integer.valueOf(query.getInt(idColumn));
                Converters converters = this.dao.converters;
                // appVersion, the forum lists and clientsInfo go through dedicated converter
                // methods, while loadingMsgs and whitelist are decoded through the moshi field
                // below.
                map = converters.stringToBooleanMap(query.isNull(appVersionColumn) ? null : query.getString(appVersionColumn));
                List<String> beitaiForums = converters.stringToList(query.isNull(beitaiForumsColumn) ? null : query.getString(beitaiForumsColumn));
                List<String> nmbForums = converters.stringToList(query.isNull(nmbForumsColumn) ? null : query.getString(nmbForumsColumn));
                String loadingMsgsJson = query.isNull(loadingMsgsColumn) ? null : query.getString(loadingMsgsColumn);
                ob.h0_2 moshi = converters.moshi;
                Object loadingMsgsValue = moshi.b(Types.newParameterizedType(List.class, String.class)).a(loadingMsgsJson);
                // A NULL column or a JSON null decodes to null. The fallback to the empty list keeps
                // null out of the cast below.
                if (loadingMsgsValue == null) {
                    loadingMsgsValue = EmptyList.INSTANCE;
                }
                List loadingMsgs = (List) loadingMsgsValue;
                Map<String, LuweiNotice.ClientInfo> clientsInfo = converters.stringToClientInfoMap(query.isNull(clientsInfoColumn) ? null : query.getString(clientsInfoColumn));
                String whitelistJson = query.isNull(whitelistColumn) ? null : query.getString(whitelistColumn);
                Object whitelistValue = moshi.a(LuweiNotice.WhiteList.class).a(whitelistJson);
                // Unlike loadingMsgs there is no fallback: a whitelist that decodes to null throws
                // NullPointerException, and the finally still closes the cursor and releases the
                // statement.
                Objects.requireNonNull(whitelistValue);
                LuweiNotice.WhiteList whiteList = (LuweiNotice.WhiteList) whitelistValue;
                LocalDateTime lastUpdatedAt = converters.stringToDate(query.isNull(lastUpdatedAtColumn) ? null : query.getString(lastUpdatedAtColumn));
                // Argument order follows the LuweiNotice constructor, the same field order that
                // the insert adapter binds.
                luweiNotice = new LuweiNotice(id, map, beitaiForums, nmbForums, loadingMsgs, clientsInfo, whiteList, lastUpdatedAt);
            }
            return luweiNotice;
        } finally {
            query.close();
            // Released with the cursor because this callable serves a single execution.
            this.statement.release();
        }
    }
}
