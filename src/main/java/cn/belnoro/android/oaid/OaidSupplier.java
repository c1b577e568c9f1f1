package cn.belnoro.android.oaid;

/**
 * A source of the device's OAID on one kind of ROM.
 */
public interface OaidSupplier {
    /** Whether this supplier's OAID service is on the device. */
    boolean isSupported();
}
