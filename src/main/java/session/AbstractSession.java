/*
 * Wraps a Byte Buddy ASM ClassVisitor and makes every visit method final, so subclasses react
 * through one-shot callbacks and delegate methods. Most visits first fire the pending ones of
 * onRegister, onBind and onLoad, in that order and each at most once; field, method and end visits
 * then fire onStart once. visitNestHost suppresses onRegister, and visitOuterClass suppresses
 * onBind, when no earlier visit has fired them. Annotations go to openCursor and createStatement,
 * and visitEnd finishes with finishUpdate.
 */
package session;

import net.bytebuddy.jar.asm.AnnotationVisitor;
import net.bytebuddy.jar.asm.Attribute;
import net.bytebuddy.jar.asm.ClassVisitor;
import net.bytebuddy.jar.asm.FieldVisitor;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.jar.asm.RecordComponentVisitor;
import net.bytebuddy.jar.asm.TypePath;

public abstract class AbstractSession extends ClassVisitor {
  /**
   * Each flag stays true until its callback has fired or been suppressed; the ensure methods clear
   * it before calling the hook, so a hook that re-enters a visit method does not fire twice.
   */
  public boolean registered = true;
  public boolean bound = true;
  public boolean loaded = true;
  public boolean started = true;

  public AbstractSession(int options, ClassVisitor parent) {
    super(options, parent);
  }

  /**
   * These helpers call super directly. Going through the final overrides would repeat the checks,
   * and visitField calling queryWith would recurse.
   */
  public void executeRaw(int a, String b, String c, String d) {
    // The access flags come first here, unlike in visitInnerClass.
    super.visitInnerClass(b, c, d, a);
  }

  public MethodVisitor prepareStatement(int a, String b, String c, String d, String[] e) {
    return super.visitMethod(a, b, c, d, e);
  }

  public void applySchema(String a) {
    super.visitNestHost(a);
  }

  public void applyDrop(String a) {
    super.visitNestMember(a);
  }

  public void applyEntry(String a, String b, String c) {
    super.visitOuterClass(a, b, c);
  }

  public RecordComponentVisitor queryTable(String a, String b, String c) {
    return super.visitRecordComponent(a, b, c);
  }

  /**
   * Receives type annotations; by then onRegister and onBind have run, but onLoad may still be
   * pending.
   */
  public abstract AnnotationVisitor createStatement(int options, TypePath opts, String label, boolean enabled);

  /**
   * Receives class annotations; its result is what visitAnnotation returns.
   */
  public abstract AnnotationVisitor openCursor(String a, boolean b);

  /**
   * Runs last in visitEnd, after every pending callback has fired.
   */
  public abstract void finishUpdate();

  /**
   * Takes the value before the name, then restores visitField's order of name, descriptor,
   * signature, value.
   */
  public FieldVisitor queryWith(int b, Object d, String e, String f, String g) {
    return super.visitField(b, e, f, g, d);
  }

  public void onStart() { }

  public void onRegister() { }

  public void onBind() { }

  /**
   * Required hook, run once before the first field, method, inner class, nest member, record
   * component or end visit.
   */
  public abstract void onLoad();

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

  @Override
  public final AnnotationVisitor visitAnnotation(String a, boolean b) {
    // Annotations fire only the register and bind steps, so onLoad may still be pending here.
    ensureRegistered();
    ensureBound();
    return openCursor(a, b);
  }

  @Override
  public final void visitAttribute(Attribute a) {
    ensureRegistered();
    ensureBound();
    // Attributes go straight to the parent, with no delegate hook to override.
    super.visitAttribute(a);
  }

  @Override
  public final void visitEnd() {
    ensureRegistered();
    ensureBound();
    ensureLoaded();
    // onStart runs here only when no field or method was visited earlier.
    if (started) {
      started = false;
      onStart();
    }
    finishUpdate();
  }

  /**
   * Only visitEnd, visitField and visitMethod fire onStart, and always after onLoad.
   */
  @Override
  public final FieldVisitor visitField(int b, String e, String f, String g, Object d) {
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
  public final void visitInnerClass(String b, String c, String d, int a) {
    ensureRegistered();
    ensureBound();
    ensureLoaded();
    executeRaw(a, b, c, d);
  }

  @Override
  public final MethodVisitor visitMethod(int b, String c, String d, String e, String[] f) {
    ensureRegistered();
    ensureBound();
    ensureLoaded();
    if (started) {
      started = false;
      onStart();
    }
    return prepareStatement(b, c, d, e, f);
  }

  @Override
  public final void visitNestHost(String a) {
    // Clears the flag without firing onRegister, so no later visit will run it.
    registered = false;
    applySchema(a);
  }

  @Override
  public final void visitNestMember(String a) {
    ensureRegistered();
    ensureBound();
    ensureLoaded();
    applyDrop(a);
  }

  @Override
  public final void visitOuterClass(String a, String b, String c) {
    ensureRegistered();
    // onRegister still fires if pending, but onBind is cleared without being called.
    bound = false;
    applyEntry(a, b, c);
  }

  @Override
  public final RecordComponentVisitor visitRecordComponent(String a, String b, String c) {
    ensureRegistered();
    ensureBound();
    ensureLoaded();
    return queryTable(a, b, c);
  }

  @Override
  public final AnnotationVisitor visitTypeAnnotation(int options, TypePath opts, String label, boolean enabled) {
    ensureRegistered();
    ensureBound();
    return createStatement(options, opts, label, enabled);
  }
}
