/*
 * Pairs a DeviceInfo with a name; SourceArt holds one of these as its look.
 */
package app.launcher;

import X3.j_2;

public final class SourceLook {
    public final DeviceInfo device;
    public final String name;
    
    public SourceLook(final DeviceInfo device, final String name) {
        this.device = device;
        this.name = name;
    }
    
    @Override
    public final boolean equals(final Object o) {
    	// device is compared by identity, so two looks are equal only when they share the same
    	// DeviceInfo instance and have equal names.
    	return this == o || (o instanceof SourceLook && device == ((SourceLook)o).device && j_2.a((Object)name, (Object)((SourceLook)o).name));
        
    }
    
    @Override
    public final int hashCode() {
    	int hashCode;
    	DeviceInfo device;
    	if ((device = this.device) == null) {
    	hashCode = 0;
    	} else {
    		hashCode = device.hashCode();
    	}
    	final String name = this.name;
    	int hashCode2 = 0;
    	if (name != null) {
    		hashCode2 = name.hashCode();
    	}
    	// A null device or name contributes 0 to the hash.
    	return hashCode * 31 + hashCode2;
    	
    }
    
    @Override
    public final String toString() {
		return "SourceLook(device=" + this.device + ", name=" + name + ")";
    	
    }
}
