/*
 * Value object that pairs a SourceLook with a label, a device string, a stamp and a width.
 * Equality and hash use all five fields, and look and device may be null.
 */
package app.launcher;

import app.text.BuilderHelpers;

import X3.j_2;

public final class SourceArt {
    public final String label;
    public final SourceLook look;
    public final String device;
    public final long stamp;
    public final int width;
    
    /**
     * Parameters come look first, then label, which differs from the field order.
     */
    public SourceArt(final SourceLook look, final String label, final String device, final long stamp, final int width) {
        j_2.e("label", (Object)label);
        this.look = look;
        this.label = label;
        this.device = device;
        this.stamp = stamp;
        this.width = width;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof SourceArt && j_2.a((Object)this.look, (Object)((SourceArt)o).look) && j_2.a((Object)this.label, (Object)((SourceArt)o).label) && j_2.a((Object)this.device, (Object)((SourceArt)o).device) && this.stamp == ((SourceArt)o).stamp && this.width == ((SourceArt)o).width);
    }
    
    @Override
    public final int hashCode() {
        final SourceLook look = this.look;
        final int n = 0;
        int hashCode;
        if (look == null) {
            hashCode = 0;
        }
        else {
            hashCode = look.hashCode();
        }
        final int combineHash = BuilderHelpers.combineHash(hashCode * 31, 31, this.label);
        final String device = this.device;
        int hashCode2 = n;
        if (device != null) {
            hashCode2 = device.hashCode();
        }
        // stamp is folded to an int by XORing its high 32 bits into its low ones. A null look or
        // device counts as 0.
        return ((combineHash + hashCode2) * 31 + (int)(this.stamp ^ this.stamp >>> 32)) * 31 + this.width;
    }
    
    @Override
    public final String toString() {
        return "SourceArt(look=" + this.look + ", label=" + this.label + ", device=" + this.device + ", stamp=" + this.stamp + ", width=" + this.width + ")";
    }
}
