/*
 * A Mapper made with no module and kind 0. It adds one final field for the client object.
 */
package measurement;

import mapping.Mapper;

/** The measurement SDK: its client takes the logged events, and observers register on it. */
public class MeasurementContext extends Mapper {
    public final Object client;

    public MeasurementContext(Object client) {
        super(null, 0);
        this.client = client;
    }
}
