// Stand-in for DBFlow 4's Select under the short names the code calls (d.t.a.a.j.e.y; G = from):
// no registry serves DBFlow.
package d.t.a.a.j.e;

public class y {
    public <T> Where<T> G(Class<T> table) {
        return new Where<>(table);
    }
}
