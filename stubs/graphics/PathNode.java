// Stand-in for the support library's path data nodes (not the real library): one command letter
// with its numbers; toPath draws the move, line, cubic, quadratic and close commands.
package graphics;

import android.graphics.Path;

import java.util.ArrayList;

public final class PathNode {
    public final char type;
    public final float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /** Splits SVG path data such as "M 0,0 C 0.2,0 0,1 1,1" into nodes. */
    public static PathNode[] parse(String data) {
        ArrayList<PathNode> nodes = new ArrayList<>();
        String[] parts = data.trim().split("(?=[A-Za-z])");
        for (String part : parts) {
            part = part.trim();
            if (part.isEmpty()) {
                continue;
            }
            String numbers = part.substring(1).trim();
            String[] tokens = numbers.isEmpty() ? new String[0] : numbers.split("[\\s,]+|(?<=\\d)(?=-)");
            float[] params = new float[tokens.length];
            for (int i = 0; i < tokens.length; i++) {
                params[i] = Float.parseFloat(tokens[i]);
            }
            nodes.add(new PathNode(part.charAt(0), params));
        }
        return nodes.toArray(new PathNode[0]);
    }

    public static void toPath(PathNode[] nodes, Path path) {
        float x = 0f;
        float y = 0f;
        for (PathNode node : nodes) {
            float[] p = node.params;
            boolean relative = Character.isLowerCase(node.type);
            switch (Character.toUpperCase(node.type)) {
                case 'M':
                    for (int i = 0; i + 1 < p.length; i += 2) {
                        x = relative ? x + p[i] : p[i];
                        y = relative ? y + p[i + 1] : p[i + 1];
                        if (i == 0) {
                            path.moveTo(x, y);
                        } else {
                            path.lineTo(x, y);
                        }
                    }
                    break;
                case 'L':
                    for (int i = 0; i + 1 < p.length; i += 2) {
                        x = relative ? x + p[i] : p[i];
                        y = relative ? y + p[i + 1] : p[i + 1];
                        path.lineTo(x, y);
                    }
                    break;
                case 'C':
                    for (int i = 0; i + 5 < p.length; i += 6) {
                        float ox = relative ? x : 0f;
                        float oy = relative ? y : 0f;
                        path.cubicTo(ox + p[i], oy + p[i + 1], ox + p[i + 2], oy + p[i + 3], ox + p[i + 4], oy + p[i + 5]);
                        x = ox + p[i + 4];
                        y = oy + p[i + 5];
                    }
                    break;
                case 'Q':
                    for (int i = 0; i + 3 < p.length; i += 4) {
                        float ox = relative ? x : 0f;
                        float oy = relative ? y : 0f;
                        path.quadTo(ox + p[i], oy + p[i + 1], ox + p[i + 2], oy + p[i + 3]);
                        x = ox + p[i + 2];
                        y = oy + p[i + 3];
                    }
                    break;
                case 'Z':
                    path.close();
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported path command " + node.type);
            }
        }
    }
}
