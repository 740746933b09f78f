package elnetia.storage;

import javax.microedition.rms.RecordFilter;

/**
 * Filters RMS records by player name.
 */
final class NameFilter implements RecordFilter {
    /** The name to filter. */
    private final String playerName;

    /**
     * Creates a filter for a player name.
     *
     * @param storage the RecordStorage (not used)
     * @param name the player name
     */
    NameFilter(RecordStorage storage, String name) {
        this.playerName = name;
    }

    /**
     * Returns true if the record's player matches.
     *
     * @param data the record data
     * @return true if matches
     */
    public final boolean matches(byte[] data) {
        String record = new String(data);
        // The player name is the text before the first "_*_". A record without it throws and ends
        // the enumeration.
        String name = record.substring(0, record.indexOf("_*_"));
        return name.equals(this.playerName);
    }
}
