/*
 * Value holder pairing two AccountResult images, a main image and a frosted one. Equality and
 * hashing are based on both.
 */
package app.quiz3;

import app.graphics.AccountResult;

public final class PolicyDefaultWallpaper {
    public final AccountResult image;
    public final AccountResult frosted;

    public PolicyDefaultWallpaper(AccountResult image, AccountResult frosted) {
        this.image = image;
        this.frosted = frosted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof would admit subclasses, but the class is final, so only
        // PolicyDefaultWallpaper instances compare equal.
        if (obj instanceof PolicyDefaultWallpaper) {
            PolicyDefaultWallpaper defaultWallpaper = (PolicyDefaultWallpaper) obj;
            return this.image.equals(defaultWallpaper.image) && this.frosted.equals(defaultWallpaper.frosted);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the image hash plus the frosted hash. For example, hashes 2 and 5 give
        // 2 * 31 + 5 = 67.
        int result = this.image.hashCode() * 31;
        return this.frosted.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PolicyDefaultWallpaper(image=" + this.image + ", frosted=" + this.frosted + ")";
    }
}
