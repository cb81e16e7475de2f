/*
 * Holds the notice as public fields. The constructor sets all of them but forums, which stays null
 * until assigned. equals and hashCode cover the eight constructor values and skip forums, so two
 * notices that differ only in their per-forum messages are equal. The nested ClientInfo and
 * WhiteList define value equality, which lets the map and whitelist comparisons in the outer
 * equals work by content rather than by identity.
 */
package com.sytaren.dawnislandk.data.local.entity;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The server's notice and client configuration, one row of the LuweiNotice table: which app
 * versions are current, the forum lists, the loading messages, the clients and the white list.
 * forums (the notice's per-forum messages) comes with the notice and is not stored in the table.
 */
public class LuweiNotice {
    /**
     * Boxed, so id may be null; Objects.equals treats two null ids as equal.
     */
    public Integer id;
    public Map<String, Boolean> appVersion;
    public List<String> beitaiForums;
    public List<String> nmbForums;
    public List<String> loadingMsgs;
    public Map<String, ClientInfo> clientsInfo;
    public WhiteList whitelist;
    public LocalDateTime lastUpdatedAt;
    public List<NoticeForum> forums;

    public LuweiNotice(Integer id, Map<String, Boolean> appVersion, List<String> beitaiForums, List<String> nmbForums,
                       List<String> loadingMsgs, Map<String, ClientInfo> clientsInfo, WhiteList whitelist,
                       LocalDateTime lastUpdatedAt) {
        this.id = id;
        this.appVersion = appVersion;
        this.beitaiForums = beitaiForums;
        this.nmbForums = nmbForums;
        this.loadingMsgs = loadingMsgs;
        this.clientsInfo = clientsInfo;
        this.whitelist = whitelist;
        this.lastUpdatedAt = lastUpdatedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LuweiNotice)) return false;
        LuweiNotice n = (LuweiNotice) o;
        // Maps compare by entries in any order. Lists compare element by element in order, so the
        // same forums in another order make two notices unequal.
        return Objects.equals(id, n.id) && Objects.equals(appVersion, n.appVersion)
                && Objects.equals(beitaiForums, n.beitaiForums) && Objects.equals(nmbForums, n.nmbForums)
                && Objects.equals(loadingMsgs, n.loadingMsgs) && Objects.equals(clientsInfo, n.clientsInfo)
                && Objects.equals(whitelist, n.whitelist) && Objects.equals(lastUpdatedAt, n.lastUpdatedAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight values as equals and leaves forums out, so equal notices always
        // hash alike.
        return Objects.hash(id, appVersion, beitaiForums, nmbForums, loadingMsgs, clientsInfo, whitelist, lastUpdatedAt);
    }

    /** One client app: its current version and where to get it. */
    public static class ClientInfo {
        public String version;
        public String downloadUrl;

        /**
         * Leaves both fields null so an instance can be made before they are filled.
         */
        public ClientInfo() {
        }

        public ClientInfo(String version, String downloadUrl) {
            this.version = version;
            this.downloadUrl = downloadUrl;
        }

        @Override
        public boolean equals(Object o) {
            // There is no identity shortcut. A null or another type fails instanceof and gives
            // false. Otherwise version and downloadUrl must both match, nulls included.
            return o instanceof ClientInfo && Objects.equals(version, ((ClientInfo) o).version)
                    && Objects.equals(downloadUrl, ((ClientInfo) o).downloadUrl);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields equals compares.
            return Objects.hash(version, downloadUrl);
        }
    }

    /** Threads exempt from the client's filters. */
    public static class WhiteList {
        public List<String> threads;

        /**
         * Leaves threads null until it is set.
         */
        public WhiteList() {
        }

        public WhiteList(List<String> threads) {
            this.threads = threads;
        }

        @Override
        public boolean equals(Object o) {
            // Equal when both thread lists match element by element in order, or when both are
            // null.
            return o instanceof WhiteList && Objects.equals(threads, ((WhiteList) o).threads);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(threads);
        }
    }
}
