/*
 * several unrelated one-argument functions are packed into one W3.c_2 implementation, with
 * caseIndex choosing the body that a runs. Each case casts its argument to the type that body
 * expects, so the index must match what the caller passes in. Cases 27 and 28 work together, with
 * 27 passing a new instance built for case 28 to the properties object. The default case draws the
 * two outer strips of an image onto a canvas.
 */
package app.diagnostics;

import android.content.ComponentName;
import android.graphics.Bitmap;

import app.grants.Grant;
import app.theme.Motion;
import app.home.TileUi;

import java.io.File;

import l.X_2;

/** several small function bodies in one class, selected by caseIndex */
public final class MappingFunction implements W3.c_2 {
    /**
     * a wrong index for the argument's type ends in a ClassCastException when a is called.
     */
    public final int caseIndex;

    public MappingFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object a(Object _it) {
        H3.n_2 unit = H3.n_2.a;

        switch (this.caseIndex) {
        case 0:
            String _name = (String) _it;

            // unflattenFromString expects "package/class" and returns null when there is no '/',
            // so bad text gives null just as null input does.
            return _name != null ? ComponentName.unflattenFromString(_name) : null;

        case 1:
        {
            Grant grant = (Grant) _it;

            return f4.h_2.V0(8, grant.id);
        } // case 1

        case 2:
        {
            int setting = (Integer) _it;

            // e.g. setting 3 gives "3=" followed by TaskExecutor.labelOf(3).
            return setting + "=" + TaskExecutor.labelOf(setting);
        }

        case 3:
        {
            f4.e_2 match = (f4.e_2) _it;

            // only match group 1 is kept, and whatever followed it is replaced by the literal
            // "/<token>".
            return ":" + ((I3.D_2) match.a()).get(1) + "/<token>";
        } // case 3

        case 4:
        {
            TileItem it = (TileItem) _it;
            // cases 4 to 11 alternate between the tile's type ordinal and its label, and case 12
            // returns its id.
            return it.type.ordinal();
        } // case 4


        case 5:
        {
            TileItem it = (TileItem) _it;
            return it.label;
        } // case 5

        case 6:
        {
            TileItem it = (TileItem) _it;
            return it.type.ordinal();
        } // case 6


        case 7:
        {
            TileItem it = (TileItem) _it;
            return it.label;
        } // case 7

        case 8:
        {
            TileItem it = (TileItem) _it;
            return it.type.ordinal();
        } // case 8


        case 9:
        {
            TileItem it = (TileItem) _it;
            return it.label;
        } // case 9

        case 10:
        {
            TileItem it = (TileItem) _it;
            return it.type.ordinal();
        } // case 10


        case 11:
        {
            TileItem it = (TileItem) _it;
            return it.label;
        } // case 11

        case 12:
        {
            TileItem it = (TileItem) _it;
            return it.id;
        } // case 12

        case 13:
        {
            return unit;
        } // case 13

        case 14:
        {
            m.r spec = Motion.easing;

            l.N_2 enter = l.I_2.a(m.d_2.n(130, 2, spec), 2);
            l.O_2 exit = l.I_2.b(m.d_2.n(110, 2, spec), 2);
            int animationFlags = androidx.compose.animation.a_2.b;
            l.y_2 transform = new l.y_2(enter, exit);
            X.l_2 sizeSpec = new X.l_2(1);
            transform.d = new X_2(sizeSpec);
            return transform;
        } // case 14

        case 15:
        {
            return new d3.X_2(0);
        } // case 15


        case 16:
        {
            app.graphics.N_2 layer = (app.graphics.N_2) _it;

            layer.a(0.01F);
            return unit;
        } // case 16

        case 17:
        {
            File file = (File) _it;

            String path = file.getPath();
            return path;
        } // case 17

        case 18:
        {
            m.r spec = Motion.easing;

            l.N_2 enter = l.I_2.a(m.d_2.n(450, 2, spec), 2);
            l.O_2 exit = l.O_2.c;
            int animationFlags = androidx.compose.animation.a_2.b;
            l.y_2 transform = new l.y_2(enter, exit);
            transform.d = null;
            return transform;
        } // case 18

        case 19:
        {
            H3.g_2 pair = (H3.g_2) _it;

            return pair.j;
        } // case 19

        case 20:
        {
            float stroke = TileUi.strokeDp;

           return unit;
        }

        case 21:
        {
            // integer division rounds toward zero, e.g. 7 gives 3 and -7 gives -3.
            return ((Integer) _it).intValue() / 2;
        } // case 21

        case 22:
        {
            return ((Integer) _it).intValue() / 2;
        } // case 22

        case 23:
        {
            long longValue = (Long) _it;

            return Long.valueOf(longValue);
        } // case 23

        case 24:
        {
            float step = TileUi.spacingDp;

            return unit;
        } // case 24

        case 25:
        {
            // the minus applies before the division, so 7 gives -3 and 5 gives -2; case 26 divides
            // by 3 the same way, so 5 gives -1.
            return Integer.valueOf(-((Integer) _it).intValue() / 2);
        } // case 25

        case 26:
        {
            return Integer.valueOf(-((Integer) _it).intValue() / 3);
        } // case 26

        case 27:
        {
            f0.m_2 properties = (f0.m_2) _it;

            // each call creates a fresh case-28 instance for the properties object.
            properties.f(new MappingFunction(28));

            return unit;
        } // case 27

        case 28:
        ((f0.a_2) _it).b = true;

        return unit;

        default:
        {
            j0.d_2 scope = (j0.d_2) _it;

            h0.g_2 icon = (h0.g_2) remote.AppEnvironment.preparedBitmap.getValue();
            // the canvas size is two floats packed into one long, width in the high 32 bits and
            // height in the low 32, and sizes passed to the draw calls are packed the same way.
            int sw = Z3.a_2.G(Float.intBitsToFloat((int) (scope.d() >> 32)));
            int sh = Z3.a_2.G(Float.intBitsToFloat((int) (scope.d() & 4294967295L)));
            float height = sh;
            int topHeight = Z3.a_2.G(height * 0.18F);
            // with a canvas height of 1000 the top strip covers 0 to 180 and the bottom strip 700
            // to 1000, and this case leaves 180 to 700 undrawn.
            int bottomTop = Z3.a_2.G(height * 0.7F);
            int iconHeight = icon.a.getHeight();
            Bitmap bitmap = icon.a;
            int iconWidth = bitmap.getWidth();
            float iconHeightF = iconHeight;
            // with an image height of 200 the top source strip is 36 pixels tall and the bottom
            // one starts at 140 and is 60 tall.
            int srcTopHeight = Z3.a_2.G(0.18F * iconHeightF);
            long dstWidth = (long) sw << 32;
            // top 18% of the image stretched over the top 18% of the canvas
            e1.b_2.p(
                scope,
                icon,
                0L,
                srcTopHeight & 4294967295L | (long) iconWidth << 32,
                0L,
                dstWidth | topHeight & 4294967295L,
                0.0F,
                null,
                1,
                490);

            float srcBottom = iconHeightF * 0.7F;
            int srcBottomTop = Z3.a_2.G(srcBottom);
            long zeroX = (long) 0 << 32;
            int iconWidth1 = bitmap.getWidth();
            // bottom 30% of the image stretched over the canvas from 70% of its height down
            e1.b_2.p(scope,
                    icon, srcBottomTop & 4294967295L | zeroX,
                    iconHeight - Z3.a_2.G(srcBottom) & 4294967295L | (long) iconWidth1 << 32,
                    zeroX | bottomTop & 4294967295L,
                    dstWidth | sh - bottomTop & 4294967295L, 0.0F, null, 1, 480);


            return unit;
        }

        } // switch
    }

}
