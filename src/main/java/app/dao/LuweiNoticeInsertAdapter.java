/*
 * Binds a LuweiNotice into an INSERT OR REPLACE statement, storing lists, maps and the whitelist
 * as strings produced through the DAO's converters and their moshi field. The placeholder order in
 * createQuery fixes bind indexes 1 to 8, so the two must change together.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.squareup.moshi.Types;
import com.sytaren.dawnislandk.data.local.entity.LuweiNotice;

import java.util.List;
import java.util.Map;

public final class LuweiNoticeInsertAdapter extends EntityAdapter {
    public final LuweiNoticeDaoImpl dao;

    @Override
    public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique key is deleted and the new one
        // inserted, so saving a notice with an existing key overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `LuweiNotice` (`id`,`appVersion`,`beitaiForums`,`nmbForums`,`loadingMsgs`,`clientsInfo`,`whitelist`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?,?,?)";
    }

    public LuweiNoticeInsertAdapter(LuweiNoticeDaoImpl luweiNoticeDaoImpl, a2.b0_2 database) {
        super(database, 1);
        this.dao = luweiNoticeDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        LuweiNotice luweiNotice = (LuweiNotice) obj;
        // A null id is bound as NULL; otherwise the Integer is bound as a long.
        if (luweiNotice.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, luweiNotice.id.intValue());
        }
        Converters converters = this.dao.converters;
        Map<String, Boolean> map = luweiNotice.appVersion;
        // The Types token builds the Map<String, Boolean> type used to choose how appVersion is
        // turned into a string.
        supportSQLiteStatement.bindString(2, converters.moshi.b(Types.newParameterizedType(Map.class, String.class, Boolean.class)).d(map));
        Converters converters2 = this.dao.converters;
        supportSQLiteStatement.bindString(3, converters2.encodeStrings(luweiNotice.beitaiForums));
        supportSQLiteStatement.bindString(4, converters2.encodeStrings(luweiNotice.nmbForums));
        List<String> list = luweiNotice.loadingMsgs;
        ob.h0_2 moshi = converters2.moshi;
        supportSQLiteStatement.bindString(5, moshi.b(Types.newParameterizedType(List.class, String.class)).d(list));
        Map<String, LuweiNotice.ClientInfo> map2 = luweiNotice.clientsInfo;
        supportSQLiteStatement.bindString(6, moshi.b(Types.newParameterizedType(Map.class, String.class, LuweiNotice.ClientInfo.class)).d(map2));
        LuweiNotice.WhiteList whiteList = luweiNotice.whitelist;
        supportSQLiteStatement.bindString(7, moshi.a(LuweiNotice.WhiteList.class).d(whiteList));
        supportSQLiteStatement.bindString(8, converters2.encodeDate(luweiNotice.lastUpdatedAt));
    }
}
