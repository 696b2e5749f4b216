#!/usr/bin/env python3
"""Moves the app's string-array type to type id 0x01, where the code reads it (0x7f010000).

Debian's aapt (aapt1) insists that type 0x01 is attr, so res/values/public.xml pins a placeholder
attr at 0x7f01 and the arrays at 0x7f02; this swaps the two type ids in the resource table of the
packaged apk and in the generated R.java.
Usage: swap_array_type.py resources.ap_ R.java
"""
import struct, sys, zipfile

def swap_ids(arsc):
    data = bytearray(arsc)
    pos = struct.unpack_from('<H', data, 2)[0]           # after ResTable_header
    pos += struct.unpack_from('<I', data, pos + 4)[0]    # skip the global string pool
    while pos < len(data):
        ctype, hsize, size = struct.unpack_from('<HHI', data, pos)
        if ctype == 0x0200:                              # package
            type_strings = struct.unpack_from('<I', data, pos + 268)[0]
            pool = pos + type_strings
            phsize = struct.unpack_from('<H', data, pool + 2)[0]
            offsets = pool + phsize
            count = struct.unpack_from('<I', data, pool + 8)[0]
            if count < 2:
                return bytes(data)
            a, b = struct.unpack_from('<II', data, offsets)
            struct.pack_into('<II', data, offsets, b, a)  # "attr" <-> "array" names
            sub = pos + hsize
            end = pos + size
            while sub < end:
                stype, shsize, ssize = struct.unpack_from('<HHI', data, sub)
                if stype in (0x0201, 0x0202) and data[sub + 8] in (1, 2):
                    data[sub + 8] = 3 - data[sub + 8]
                sub += ssize
        pos += size
    return bytes(data)

apk, rjava = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(apk) as z:
    entries = [(i, z.read(i.filename)) for i in z.infolist()]
with zipfile.ZipFile(apk, 'w') as z:
    for info, body in entries:
        if info.filename == 'resources.arsc':
            body = swap_ids(body)
        z.writestr(info, body)
text = open(rjava).read()
text = text.replace('=0x7f01', '=0xSWAP').replace('=0x7f02', '=0x7f01').replace('=0xSWAP', '=0x7f02')
open(rjava, 'w').write(text)
