/*
 * Reads and writes three RMS record stores, "Stats", "OldPlayers" and "Settings", where every
 * record is a string whose fields are joined by "_*_". The Stats loaders walk the store's records
 * and pass each one to parseStat, which splits it into two or five fields and builds a MatchRecord
 * tied to the midlet's gameMenu. OldPlayers records become DeviceEntry objects tied to
 * deviceListMenu. Settings are name/int pairs: saving replaces the record with a matching name or
 * adds a new one, and loading returns -1 when the name is absent. Each method opens its store with
 * create set to true and closes it after its loop; on an RMS exception it prints the stack trace,
 * and the loaders return whatever they had gathered.
 */
package elnetia.storage;

import elnetia.ElnetiaMidlet;
import elnetia.ui.DeviceEntry;
import elnetia.ui.OldPlayersMenu;
import elnetia.ui.StatisticsMenu;
import elnetia.ui.MatchRecord;

import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Handles saving/loading from RMS (record stores).
 */
public final class RecordStorage {
    /** The main MIDlet reference. */
    private ElnetiaMidlet midlet;

    /**
     * Creates a RecordStorage with the given MIDlet.
     *
     * @param midlet the main ElnetiaMidlet
     */
    public RecordStorage(ElnetiaMidlet midlet) {
        // Only parseStat and loadOldPlayers read this field, to get the menus passed to
        // MatchRecord and DeviceEntry; the static settings methods never touch it.
        this.midlet = midlet;
    }

    /**
     * Deletes a record store by name.
     *
     * @param storeName the name of the record store to delete
     */
    public static void deleteStore(String storeName) {
        try {
            // A store that does not exist is skipped silently, while any other RMS failure is only
            // printed, so the caller never sees an exception.
            RecordStore.deleteRecordStore(storeName);
        } catch (RecordStoreNotFoundException e) {
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads match stats for a player.
     *
     * @param name the player's name
     * @return vector of MatchRecords
     */
    public final Vector loadStatsFor(String name) {
        // The filter compares the text before a record's first "_*_" with name, so only records
        // whose first field matches it exactly reach the loop below.
        NameFilter filter = new NameFilter(this, name);
        Vector stats = new Vector();

        try {
            RecordStore store = RecordStore.openRecordStore("Stats", true);
            // With no comparator, RMS gives the records in an order the implementation chooses, so
            // the resulting vector has no guaranteed order.
            RecordEnumeration records = store.enumerateRecords(filter, null, true);

            while (records.hasNextElement()) {
                byte[] data = records.nextRecord();
                String record = new String(data);
                MatchRecord stat = this.parseStat(record, true);
                stats.addElement(stat);
            }

            store.closeRecordStore();
        } catch (RecordStoreFullException e) {
            e.printStackTrace();
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
        } catch (InvalidRecordIDException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }

        // An empty store, no matching records, or a failure when opening the store all give an
        // empty vector rather than null.
        return stats;
    }

    /**
     * Loads unique match stats, one per id.
     * @return vector of unique MatchRecords
     */
    public final Vector loadUniqueStats() {
        Vector stats = new Vector();

        try {
            RecordStore store = RecordStore.openRecordStore("Stats", true);
            RecordEnumeration records = store.enumerateRecords(null, null, true);

            while (records.hasNextElement()) {
                byte[] data = records.nextRecord();
                String record = new String(data);
                // The short parse reads just the first two fields, and the record is kept only if
                // its getId differs from every one already kept, so the first record seen for each
                // id is the one returned.
                MatchRecord stat = this.parseStat(record, false);
                if (!containsStat(stats, stat)) {
                    stats.addElement(stat);
                }
            }

            store.closeRecordStore();
        } catch (RecordStoreFullException e) {
            e.printStackTrace();
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
        } catch (InvalidRecordIDException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }

        return stats;
    }

    /**
     * this is just to see if stat is already loaded
     */
    private static boolean containsStat(Vector stats, MatchRecord stat) {
        // A linear scan using equals on the ids, so loading n records costs up to about n*n/2
        // comparisons.
        for (int i = 0; i < stats.size(); ++i) {
            if (stat.getId().equals(((MatchRecord) stats.elementAt(i)).getId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Loads all saved match stats.
     *
     * @return vector of MatchRecords
     */
    public final Vector loadAllStats() {
        Vector stats = new Vector();

        try {
            RecordStore store = RecordStore.openRecordStore("Stats", true);
            RecordEnumeration records = store.enumerateRecords(null, null, true);

            while (records.hasNextElement()) {
                byte[] data = records.nextRecord();
                String record = new String(data);
                // Unlike loadStatsFor, no filter is given, so records for every player name are
                // fully parsed here.
                MatchRecord stat = this.parseStat(record, true);
                stats.addElement(stat);
            }

            store.closeRecordStore();
        } catch (RecordStoreFullException e) {
            e.printStackTrace();
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
        } catch (InvalidRecordIDException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }

        return stats;
    }

    /**
     * Parse a stat record string.
     *
     * @param record the stored string
     * @param full full stat or unique fields
     * @return match record
     */
    private MatchRecord parseStat(String record, boolean full) {
        // Fields are cut one at a time from the front, each ending at the next "_*_". For
        // "a_*_b_*_c_*_d_*_e", first is "a" and second is "b", and the full parse also gives "c",
        // "d" and the remainder "e". A record needs at least two separators for the short parse
        // and four for the full one; with fewer, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        String rest = record;
        String first = record.substring(0, record.indexOf("_*_"));
        // Adding the separator's length, 3, moves the cut past the separator itself, so no field
        // keeps any part of it.
        rest = rest.substring(rest.indexOf("_*_") + "_*_".length(), rest.length());
        String second = rest.substring(0, rest.indexOf("_*_"));
        if (!full) {
            StatisticsMenu menu = this.midlet.gameMenu;
            return new MatchRecord(menu, first, second);
        } else {
            rest = rest.substring(rest.indexOf("_*_") + "_*_".length(), rest.length());
            String third = rest.substring(0, rest.indexOf("_*_"));
            rest = rest.substring(rest.indexOf("_*_") + "_*_".length(), rest.length());
            String fourth = rest.substring(0, rest.indexOf("_*_"));
            rest = rest.substring(rest.indexOf("_*_") + "_*_".length(), rest.length());
            // The fifth field takes everything left, so it may itself hold further separators
            // without breaking the parse.
            String fifth = rest;
            StatisticsMenu menu = this.midlet.gameMenu;
            return new MatchRecord(menu, first, second, third, fourth, fifth);
        }
    }

    /**
     * Loads all old player records.
     *
     * @return vector of old players
     */
    public final Vector loadOldPlayers() {
        Vector players = new Vector();

        try {
            RecordStore store = RecordStore.openRecordStore("OldPlayers", true);
            RecordEnumeration records = store.enumerateRecords(null, null, true);

            while(records.hasNextElement()) {
                byte[] data = records.nextRecord();
                String record = new String(data);
                // The name is the text before the first separator, the same field that
                // saveOldPlayer compares when it looks for duplicates.
                String name = record.substring(0, record.indexOf("_*_"));
                record = record.substring(record.indexOf("_*_") + "_*_".length(), record.length());
                // Each record is name, then service URL, then Bluetooth address, joined by "_*_".
                // Both name and URL must be followed by the separator.
                String url = record.substring(0, record.indexOf("_*_"));
                record = record.substring(record.indexOf("_*_") + "_*_".length(), record.length());
                OldPlayersMenu menu = this.midlet.deviceListMenu;
                // The name becomes the entry's label, which is what saveOldPlayer reads back
                // through getLabel.
                DeviceEntry entry = new DeviceEntry(menu, name, url);
                players.addElement(entry);
            }

            store.closeRecordStore();
        } catch (RecordStoreFullException e) {
            e.printStackTrace();
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
        } catch (InvalidRecordIDException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }

        return players;
    }

    /**
     * Saves a new old player, unless one with the same name is already stored.
     *
     * @param name player name
     * @param url the service URL, second stored field
     * @param address the Bluetooth address, third stored field
     */
    public final void saveOldPlayer(String name, String url, String address) {
        // The whole store is read and parsed just to check for duplicates, so any failure in
        // loadOldPlayers yields an empty list and lets the record below be added.
        Vector players = this.loadOldPlayers();

        int i;
        for(i = 0; i < players.size(); ++i) {
            // Duplicates are found by name alone, so a new URL under a name already stored is
            // not saved.
            if (name.equals(((DeviceEntry)players.elementAt(i)).getLabel())) {
                return;
            }
        }

        name = name + "_*_";
        url = url + "_*_";
        // Builds the layout that loadOldPlayers expects; for example "p", "u" and "a" are stored
        // as "p_*_u_*_a".
        String record = name + url + address;
        // getBytes and the loaders' new String(data) both use the platform's default encoding,
        // which the stored text relies on to read back unchanged.
        byte[] data = record.getBytes();

        try {
            RecordStore store;
            store = RecordStore.openRecordStore("OldPlayers", true);
            // addRecord always appends a new record with an id that RMS assigns; no existing
            // record is changed.
            store.addRecord(data, 0, data.length);
            store.closeRecordStore();
        } catch (RecordStoreFullException e) {
            e.printStackTrace();
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a setting value.
     *
     * @param name  setting name
     * @param value setting value
     */
    public static void saveSetting(String name, int value) {
        // The int is turned into decimal text, so saveSetting("x", 5) stores "x_*_5", which
        // loadSetting's parseInt reads back as 5.
        String record = name + "_*_";
        record = record + value;

        try {
            int recordId = -1;
            boolean found = false;
            RecordStore store;
            store = RecordStore.openRecordStore("Settings", true);
            RecordEnumeration records = store.enumerateRecords(null, null, true);

            while(records.hasNextElement()) {
                int id = records.nextRecordId();
                String entry = new String(store.getRecord(id));
                String key = entry.substring(0, entry.indexOf("_*_"));
                entry = entry.substring(entry.indexOf("_*_") + "_*_".length(), entry.length());
                // The scan does not stop at a match, so if several records share the name, the
                // last one enumerated is the one overwritten.
                if (key.equals(name)) {
                    recordId = id;
                    found = true;
                }
            }

            // Updating the record in place keeps one record per name once it exists, instead of
            // adding another each time the setting is saved.
            if (found) {
                store.setRecord(recordId, record.getBytes(), 0, record.getBytes().length);
            } else {
                store.addRecord(record.getBytes(), 0, record.getBytes().length);
            }

            store.closeRecordStore();
        } catch (RecordStoreFullException e) {
            e.printStackTrace();
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a setting value.
     *
     * @param name setting name
     * @return value or -1 if not found
     */
    public static int loadSetting(String name) {
        try {
            RecordStore store;
            store = RecordStore.openRecordStore("Settings", true);
            RecordEnumeration records = store.enumerateRecords(null, null, true);

            while (records.hasNextElement()) {
                byte[] data = records.nextRecord();
                String entry = new String(data);
                String key = entry.substring(0, entry.indexOf("_*_"));
                entry = entry.substring(entry.indexOf("_*_") + "_*_".length(), entry.length());
                // The first record whose name matches is used; the store is closed before parsing
                // because the method returns straight away.
                if (key.equals(name)) {
                    store.closeRecordStore();
                    // A saved value of -1 cannot be told apart from the not-found result that
                    // comes back below.
                    int value = Integer.parseInt(entry);
                    return value;
                }
            }

            store.closeRecordStore();
        } catch (RecordStoreFullException e) {
            e.printStackTrace();
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }

        // Reached when no record has the name, when the store is new and empty, or after an RMS
        // exception was printed.
        return -1;
    }
}
