// Stand-in for the DBFlow 4 list loader that PrePointTable hands out (d.t.a.a.j.h.a_2): no registry
// serves DBFlow. It loads rows as d_2 does.
package d.t.a.a.j.h;

public class a_2<T> extends d_2<T> {
}
