/*
 * Models a tree of named rectangle rulers. A leaf (kind 1) holds a name, and each of its four side
 * rulers has a null merge. A composite (kind 0) holds an array of child nodes, and each side ruler
 * merges the matching rulers of every child. Left and right rulers use type 1 with
 * HorizontalRulerMerge, and top and bottom rulers use type 0 with VerticalRulerMerge; the second
 * argument, 0 or 1, tells the two sides apart. toString renders composites as innermostOf(...) and
 * leaves as RectRulers(name).
 */
package unnamed;

import java.io.Serializable;

public final class RulerNode {
    public final Serializable payload;
    public final Ruler leftRuler;
    public final Ruler topRuler;
    public final Ruler rightRuler;
    public final Ruler bottomRuler;
    public final int kind;

    /**
     * Every kind returns the same field, so the switch does not change the result; the other three
     * accessors follow the same pattern.
     */
    public final Ruler leftRuler() {
        switch (this.kind) {
            case 0:
                return this.leftRuler;
        }

        return this.leftRuler;
    }

    public final Ruler topRuler() {
        switch (this.kind) {
            case 0:
                return this.topRuler;
        }

        return this.topRuler;
    }

    public final Ruler rightRuler() {
        switch (this.kind) {
            case 0:
                return this.rightRuler;
        }

        return this.rightRuler;
    }

    public final Ruler bottomRuler() {
        switch (this.kind) {
            case 0:
                return this.bottomRuler;
        }

        return this.bottomRuler;
    }

    /**
     * Children must be fully built first, because their rulers are read here and copied into new
     * arrays. Later changes to the nodes array do not reach these ruler arrays. An empty array
     * gives merges over empty ruler arrays.
     */
    public RulerNode(RulerNode[] nodes) {
        this.kind = 0;
        this.payload = nodes;
        Ruler[] par = new Ruler[nodes.length];
        int i = 0;

        for (int var3 = par.length; i < var3; ++i) {
            par[i] = ((RulerNode[]) this.payload)[i].leftRuler();
        }

        this.leftRuler = new Ruler(1, new HorizontalRulerMerge(par, 0));
        Ruler[] opar = new Ruler[((RulerNode[]) this.payload).length];
        i = 0;

        for (int var8 = opar.length; i < var8; ++i) {
            opar[i] = ((RulerNode[]) this.payload)[i].topRuler();
        }

        this.topRuler = new Ruler(0, new VerticalRulerMerge(opar, 0));
        par = new Ruler[((RulerNode[]) this.payload).length];
        i = 0;

        for (int var4 = par.length; i < var4; ++i) {
            par[i] = ((RulerNode[]) this.payload)[i].rightRuler();
        }

        this.rightRuler = new Ruler(1, new HorizontalRulerMerge(par, 1));
        opar = new Ruler[((RulerNode[]) this.payload).length];
        i = 0;

        for (int var9 = opar.length; i < var9; ++i) {
            opar[i] = ((RulerNode[]) this.payload)[i].bottomRuler();
        }

        this.bottomRuler = new Ruler(0, new VerticalRulerMerge(opar, 1));
    }

    /**
     * A leaf stores its name as the payload, so toString can cast the payload back to String.
     */
    public RulerNode(String name) {
        this.kind = 1;
        this.payload = name;
        this.leftRuler = new Ruler(1, null);
        this.topRuler = new Ruler(0, null);
        this.rightRuler = new Ruler(1, null);
        this.bottomRuler = new Ruler(0, null);
    }

    @Override
    public final String toString() {
        // Kind 0 joins the children's strings inside innermostOf( and ); every other kind is
        // printed as a leaf.
        switch (this.kind) {
            case 0:
                Serializable s = this.payload;

                return ArrayJoiner
                        .joinToString((RulerNode[]) s,
                                null,
                                "innermostOf(",
                                ")",
                                null,
                                57);
            default:
                return "RectRulers(" + (String) this.payload + ')';
        }
    }
}
