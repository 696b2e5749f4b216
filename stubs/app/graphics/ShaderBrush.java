/*
 * Stand-in for Compose's ShaderBrush under the invented name the backdrop code uses: a brush that
 * paints with an Android shader (a bitmap shader for the backdrop).
 */
package app.graphics;

import android.graphics.Shader;

public class ShaderBrush extends Brush {
    public final Shader shader;

    public ShaderBrush(Shader shader) {
        this.shader = shader;
    }

    @Override
    public void applyTo(android.graphics.Paint paint) {
        paint.setShader(shader);
    }
}
