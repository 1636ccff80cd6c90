package session;

import s5.a0_2;
import s5.a_2;
import s5.c_2;
import s5.f_2;
import s5.l_2;
import s5.r_2;
import s5.v_2;

/**
 * Each flag is true while its one-time hook is still pending. The final overrides run pending
 * hooks in the fixed order register, bind, load, start before delegating.
 */
public abstract class AbstractSession extends f_2 {
  public boolean registered = true;
  public boolean bound = true;
  public boolean loaded = true;
  public boolean started = true;

  public AbstractSession(int options, f_2 parent) {
    super(options, parent);
  }

  /**
   * These helpers call super directly. Going through the final overrides would repeat the checks,
   * and f calling queryWith would recurse.
   */
  public void executeRaw(int a, String b, String c, String d) {
    super.g(a, b, c, d);
  }

  public r_2 prepareStatement(int a, String b, String c, String d, String[] e) {
    return super.h(a, b, c, d, e);
  }

  public void applySchema(String a) {
    super.j(a);
  }

  public void applyDrop(String a) {
    super.k(a);
  }

  public void applyEntry(String a, String b, String c) {
    super.l(a, b, c);
  }

  public v_2 queryTable(String a, String b, String c) {
    return super.n(a, b, c);
  }

  public abstract a_2 createStatement(int options, a0_2 opts, String label, boolean enabled);

  public abstract a_2 openCursor(String a, boolean b);

  public abstract void finishUpdate();

  public l_2 queryWith(int b, Object d, String e, String f, String g) {
    return super.f(b, d, e, f, g);
  }

  public void onStart() { }

  public void onRegister() { }

  public void onBind() { }

  public abstract void onLoad();

  /**
   * The flag is cleared before the hook runs, so a nested call or a hook that throws never runs it
   * twice.
   */
  public final void ensureLoaded() {
    if (loaded) {
      loaded = false;
      onLoad();
    }
  }

  public final void ensureRegistered() {
    if (registered) {
      registered = false;
      onRegister();
    }
  }

  public final void ensureBound() {
    if (bound) {
      bound = false;
      onBind();
    }
  }

  /**
   * Cursors and statements only need registration and binding; loading and starting are left for
   * later calls.
   */
  @Override
  public final a_2 c(String a, boolean b) {
    ensureRegistered();
    ensureBound();
    return openCursor(a, b);
  }

  @Override
  public final void d(c_2 a) {
    ensureRegistered();
    ensureBound();
    super.d(a);
  }

  @Override
  public final void e() {
    ensureRegistered();
    ensureBound();
    ensureLoaded();
    if (started) {
      started = false;
      onStart();
    }
    finishUpdate();
  }

  /**
   * Only e, f and h fire onStart, and always after onLoad.
   */
  @Override
  public final l_2 f(int b, Object d, String e, String f, String g) {
    ensureRegistered();
    ensureBound();
    ensureLoaded();
    if (started) {
      started = false;
      onStart();
    }
    return queryWith(b, d, e, f, g);
  }

  @Override
  public final void g(int a, String b, String c, String d) {
    ensureRegistered();
    ensureBound();
    ensureLoaded();
    executeRaw(a, b, c, d);
  }

  @Override
  public final r_2 h(int b, String c, String d, String e, String[] f) {
    ensureRegistered();
    ensureBound();
    ensureLoaded();
    if (started) {
      started = false;
      onStart();
    }
    return prepareStatement(b, c, d, e, f);
  }

  /**
   * Marks registration as done without calling onRegister, so later calls skip that hook.
   */
  @Override
  public final void j(String a) {
    registered = false;
    applySchema(a);
  }

  @Override
  public final void k(String a) {
    ensureRegistered();
    ensureBound();
    ensureLoaded();
    applyDrop(a);
  }

  /**
   * Clears the bound flag without calling onBind, so onBind never runs once this has been called.
   */
  @Override
  public final void l(String a, String b, String c) {
    ensureRegistered();
    bound = false;
    applyEntry(a, b, c);
  }

  @Override
  public final v_2 n(String a, String b, String c) {
    ensureRegistered();
    ensureBound();
    ensureLoaded();
    return queryTable(a, b, c);
  }

  @Override
  public final a_2 p(int options, a0_2 opts, String label, boolean enabled) {
    ensureRegistered();
    ensureBound();
    return createStatement(options, opts, label, enabled);
  }
}
