/*
 * Decodes one 32-bit MPEG audio frame header into public fields: version, layer, sample rate,
 * bitrate, samples per frame, frame length in bytes and channel count. parseHeader checks every
 * field before it writes any of them. A false return therefore leaves the previous values
 * untouched, and a true return overwrites them all. The layer, rate and bitrate tables come from
 * Activation, indexed by bit fields taken from the header.
 */
package audio.mpeg;

import java.io.Serializable;

public final class FrameHeader {
   
   public int channelCount;
   
   public int bitrate;
   
   public int sampleRate;
   
   public int version;
   
   public Serializable layer;
   
   public int samplesPerFrame;
   
   public int frameLength;
   
   // Decodes a 32-bit MPEG audio frame header; returns false when the sync bits or a field value are invalid.
   public boolean parseHeader(int header) {
      // The mask keeps the high 11 bits, which must all be 1; any other header is rejected before
      // any field changes.
      if((header & -2097152) != -2097152) {
         return false;
      }
      // Version bits 1 are rejected. Value 3 selects the V1 tables below, 2 halves the table
      // sample rate and 0 quarters it.
      int versionBits = header >>> 19 & 3;
      if(versionBits == 1) {
         return false;
      } else {
         int layerBits = header >>> 17 & 3;
         if(layerBits == 0) {
            return false;
         } else {
            int bitrateIndex = header >>> 12 & 15;
            // Indexes 0 and 15 are rejected; the valid range 1..14 becomes table positions 0..13
            // through the minus one below.
            if(bitrateIndex != 0 && bitrateIndex != 15) {
               int sampleRateIndex = header >>> 10 & 3;
               if(sampleRateIndex == 3) {
                  return false;
               } else {
                  this.version = versionBits;
                  this.layer = Activation.layers[3 - layerBits];
                  this.sampleRate = Activation.sampleRates[sampleRateIndex];
                  if(versionBits == 2) {
                     this.sampleRate /= 2;
                  } else if(versionBits == 0) {
                     this.sampleRate /= 4;
                  }
                  int padding = header >>> 9 & 1;
                  // Layer bits run inversely: 3 gives 384 samples and 2 gives 1152. 1 gives 1152
                  // only when versionBits is 3, otherwise 576.
                  if(layerBits != 1) {
                     if(layerBits != 2) {
                        if(layerBits != 3) {
                           throw new IllegalArgumentException();
                        }
                        this.samplesPerFrame = 384;
                     } else {
                        this.samplesPerFrame = 1152;
                     }
                  } else if(versionBits == 3) {
                     this.samplesPerFrame = 1152;
                  } else {
                     this.samplesPerFrame = 576;
                  }
                  if(layerBits == 3) {
                     if(versionBits == 3) {
                        this.bitrate = Activation.bitratesV1L1[bitrateIndex - 1];
                     } else {
                        this.bitrate = Activation.bitratesV2L1[bitrateIndex - 1];
                     }
                     // This branch counts in 4-byte units, so the padding bit adds 4 bytes after
                     // the truncated division.
                     this.frameLength = (this.bitrate * 12 / this.sampleRate + padding) * 4;
                  } else if(versionBits == 3) {
                     if(layerBits == 2) {
                        this.bitrate = Activation.bitratesV1L2[bitrateIndex - 1];
                     } else {
                        this.bitrate = Activation.bitratesV1L3[bitrateIndex - 1];
                     }
                     // Integer division truncates; for example, bitrate 128000 and sampleRate
                     // 44100 give 144*128000/44100 = 417, plus the padding bit.
                     this.frameLength = this.bitrate * 144 / this.sampleRate + padding;
                  } else {
                     int coefficient;
                     if(layerBits == 1) {
                        coefficient = 72;
                     } else {
                        coefficient = 144;
                     }
                     this.bitrate = Activation.bitratesV2L23[bitrateIndex - 1];
                     // Outside versionBits 3, layerBits 1 uses coefficient 72, half of the 144
                     // used for layerBits 2; both share one bitrate table.
                     this.frameLength = coefficient * this.bitrate / this.sampleRate + padding;
                  }
                  int channels;
                  // Channel mode 3 is stored as one channel; every other mode counts as two.
                  if((header >> 6 & 3) == 3) {
                     channels = 1;
                  } else {
                     channels = 2;
                  }
                  this.channelCount = channels;
                  return true;
               }
            } else {
               return false;
            }
         }
      }
   }
}
