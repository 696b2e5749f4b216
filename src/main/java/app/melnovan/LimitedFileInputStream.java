/*
 * Reads at most a fixed number of bytes from a FileInputStream and counts them down in remaining.
 * Once remaining reaches zero, or the file ends, every read reports end of stream. close closes
 * the wrapped file.
 */
package app.melnovan;

import app.checks.Checks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedFileInputStream extends InputStream {

	public final FileInputStream file;
	public long remaining;

	public LimitedFileInputStream(FileInputStream fileInputStream, long j) {
		this.file = fileInputStream;
		this.remaining = j;
	}

	public final int available() throws IOException {
		// The minimum never exceeds the int from available(), so the cast cannot overflow.
		return (int) Math.min(this.file.available(), this.remaining);
	}

	public final void close() throws IOException {
		this.file.close();
	}

	public final int read() throws IOException {
		if (this.remaining <= 0) {
			return -1;
		}
		int read = this.file.read();
		if (read >= 0) {
			this.remaining--;
		} else {
			this.remaining = 0;
		}
		return read;
	}

	public final long skip(long j) throws IOException {
		long min = Math.min(j, this.remaining);
		// A negative skip request becomes 0 before it reaches the file.
		if (min < 0) {
			min = 0;
		}
		long skip = this.file.skip(min);
		if (skip > 0) {
			this.remaining -= skip;
		}
		return skip;
	}

	public final int read(byte[] bArr, int i, int i2) throws IOException {
		Checks.checkNotNullParameter("b", bArr);
		if (this.remaining <= 0) {
			return -1;
		}
		if (i2 == 0) {
			return 0;
		}
		// Example: with 10 bytes remaining, a request for 4096 reads at most 10.
		int min = (int) Math.min(i2, this.remaining);
		int read = this.file.read(bArr, i, min);
		if (read > 0) {
			this.remaining -= read;
		} else if (read < 0) {
			this.remaining = 0;
		}
		return read;
	}
}
