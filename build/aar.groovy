// AAR support for a plain Maven build (Maven 3.8/3.9), run by gmavenplus-plugin (goal execute) twice:
//   execution aar-main (generate-sources):      the AARs of ${android.dependencies}
//   execution aar-test (generate-test-sources): those plus ${android.testDependencies}
// Each pass resolves the listed AARs transitively with Maven's own resolver (the project's repositories
// and <dependencyManagement>), but the way Gradle would: the highest version of a module wins (Maven
// fails on androidx's exact ranges such as [2.6.1]), a module named as a jar in one POM and as an aar
// in another is one module, the <dependencyManagement> of a dependency's POM (Gradle's published
// constraints, e.g. "all of androidx.lifecycle at one version") raises the modules it names, and an old
// pre-multiplatform module (androidx.compose.ui:ui:1.0.1) gives way to its -android part. Each module
// is fetched by its POM's <packaging> (aar / jar / pom = nothing), each AAR is unpacked under
// target/aars/, and classes.jar, libs/*.jar and the plain jars that Maven did not already resolve are
// added to the project as system-scope dependencies: Maven re-resolves when the project's dependency
// artifacts change, so the later kotlin, javac and surefire mojos have them on their class paths (test
// AARs are added only after the main compile). The main pass then runs Debian's aapt over the app's
// res/ and every AAR's res/: R.java for the app and each AAR package go to target/generated-sources/r
// (added as a source root), the binary resources to target/app-res.apk (for Robolectric).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Dependency
import org.apache.maven.model.Exclusion
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency as ADependency
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer
import org.eclipse.aether.util.graph.transformer.ConflictResolver
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector
import org.eclipse.aether.util.graph.visitor.PreorderNodeListGenerator
import org.eclipse.aether.util.version.GenericVersionScheme
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.collection.DependencyGraphTransformer

import java.util.zip.ZipFile

boolean testPass = mojoExecution.executionId == 'aar-test'
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aars')

// Gradle-like conflict resolution: the highest version wins, ranges such as [2.6.1] are not fatal
class HighestVersion extends ConflictResolver.VersionSelector {
    void selectVersion(ConflictResolver.ConflictContext ctx) {
        def best = null
        for (item in ctx.items) {
            if (best == null || item.node.version.compareTo(best.node.version) > 0) best = item
        }
        ctx.winner = best
    }
}

RepositorySystem repoSystem = session.container.lookup(RepositorySystem)
def rs = new DefaultRepositorySystemSession(session.repositorySession)
// POMs name an Android module sometimes as an aar, sometimes (Kotlin-multiplatform POMs) as a jar:
// give every node the same extension first, so that the conflict resolver sees one module per g:a
def oneType = { DependencyNode graph, ctx ->
    def seen = Collections.newSetFromMap(new IdentityHashMap())
    def walk
    walk = { DependencyNode n ->
        if (!seen.add(n)) return
        def x = n.artifact
        if (x != null && x.extension != 'jar')
            n.artifact = new AArtifact(x.groupId, x.artifactId, x.classifier, 'jar', x.version, x.properties, (File) null)
        n.children.each { walk(it) }
    }
    walk(graph)
    graph
} as DependencyGraphTransformer
rs.dependencyGraphTransformer = new ChainedDependencyGraphTransformer(oneType,
        new ConflictResolver(new HighestVersion(), new JavaScopeSelector(),
                new SimpleOptionalitySelector(), new JavaScopeDeriver()),
        new JavaDependencyContextRefiner())
def repos = project.remoteProjectRepositories
def versions = new GenericVersionScheme()

def coords = { String s -> (s ?: '').trim().split(/\s+/).findAll { it } }
def toDep = { String gav, String scope ->
    def p = gav.split(':')
    new ADependency(new AArtifact(p[0], p[1], 'aar', p[2]), scope)
}
def fetch = { String g, String a, String v, String ext ->
    try {
        repoSystem.resolveArtifact(rs, new ArtifactRequest(new AArtifact(g, a, '', ext, v), repos, null)).artifact.file
    } catch (Exception e) {
        throw new IllegalStateException("aar: ${g}:${a}:${v} (${ext}) is not served: pin a served version of it, " +
                "or of a module whose POM constrains it, in <dependencyManagement>", e)
    }
}
def pomText = [:].withDefault { String gav -> def p = gav.split(':'); fetch(p[0], p[1], p[2], 'pom').getText('UTF-8') }
def tag = { String body, String name -> def m = body =~ "<${name}>\\s*([^<]*?)\\s*</${name}>"; m.find() ? m.group(1) : null }
// Gradle publishes its dependency constraints (e.g. "all of androidx.lifecycle at one version") as the
// POM's <dependencyManagement>; Maven ignores those of dependencies, Gradle raises the modules to them
def constraintsOf = { String g, String a, String v ->
    def dm = pomText["${g}:${a}:${v}".toString()] =~ /(?s)<dependencyManagement>(.*?)<\/dependencyManagement>/
    if (!dm.find()) return []
    (dm.group(1) =~ /(?s)<dependency>(.*?)<\/dependency>/).collect { m ->
        String body = m[1]
        String cv = tag(body, 'version')?.replaceAll(/^\[([^,\]]+)\]$/, '$1')
        tag(body, 'scope') == 'import' || !cv || cv.contains('$') || cv =~ /[\[\(,]/ ? null
                : [tag(body, 'groupId'), tag(body, 'artifactId'), cv]
    }.findAll { it }
}
def newer = { String a, String b -> versions.parseVersion(a) > versions.parseVersion(b) }

def pins = [:]        // g:a -> version raised by a constraint, fed back as managed versions
def modules = null    // g:a -> version, one entry per module (the highest version)
for (int round = 1; round <= 20; round++) {
    def request = new CollectRequest()
    request.repositories = repos
    coords(project.properties['android.dependencies']).each { request.addDependency(toDep(it, 'compile')) }
    if (testPass) coords(project.properties['android.testDependencies']).each { request.addDependency(toDep(it, 'test')) }
    project.dependencyManagement?.dependencies?.each { d ->
        ['jar', 'aar'].each { ext -> request.addManagedDependency(new ADependency(
                new AArtifact(d.groupId, d.artifactId, d.classifier ?: '', ext, d.version), d.scope)) }
    }
    pins.each { ga, v ->
        def (g, a) = ga.split(':')
        ['jar', 'aar'].each { ext -> request.addManagedDependency(new ADependency(new AArtifact(g, a, '', ext, v), null)) }
    }
    def lister = new PreorderNodeListGenerator()
    repoSystem.collectDependencies(rs, request).root.accept(lister)
    modules = [:] as LinkedHashMap
    def offer = { String g, String a, String v ->
        def key = "${g}:${a}".toString()
        if (modules[key] == null || newer(v, modules[key])) modules[key] = v
    }
    lister.nodes.findAll { it.dependency != null }.each { offer(it.artifact.groupId, it.artifact.artifactId, it.artifact.version) }
    // the AARs that Maven resolved for the pom's own <dependencies> (e.g. androidx.test:monitor under robolectric)
    project.artifacts.findAll { it.type == 'aar' && (testPass || it.scope != 'test') }.each { offer(it.groupId, it.artifactId, it.version) }
    boolean raised = false
    def raise = { String ga, String v ->
        if (modules.containsKey(ga) && newer(v, modules[ga])) { modules[ga] = v; pins[ga] = v; raised = true }
    }
    new LinkedHashMap(modules).each { String ga, String v ->
        def (g, a) = ga.split(':')
        constraintsOf(g, a, v).each { c -> ['', '-android', '-jvm'].each { raise("${c[0]}:${c[1]}${it}".toString(), c[2]) } }
        ['-android', '-jvm'].each { raise(ga + it, v) }   // a multiplatform module and its platform part go together
    }
    if (!raised) break
}
// an old pre-multiplatform module (androidx.compose.ui:ui:1.0.1) is replaced by its -android/-jvm part
modules.keySet().removeAll(modules.keySet().findAll { k -> modules.containsKey(k + '-android') || modules.containsKey(k + '-jvm') })

// jars that Maven resolved itself for the pom's <dependencies> win over the AAR graph's
def mavenJars = project.artifacts.findAll { it.type != 'aar' && it.scope != 'system' }
        .collectEntries { ["${it.groupId}:${it.artifactId}".toString(), it.version] }
def added = project.dependencyArtifacts.findAll { it.scope == 'system' }.collect { it.dependencyConflictId } as Set

def packaging = { String g, String a, String v ->
    def m = pomText["${g}:${a}:${v}".toString()] =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/
    m.find() ? m.group(1) : 'jar'
}

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def newArtifacts = new LinkedHashSet(project.dependencyArtifacts)
def addSystemJar = { String g, String a, String v, String classifier, File file ->
    def d = new Dependency(groupId: g, artifactId: a, version: v, type: 'jar', classifier: classifier ?: null,
            scope: 'system', systemPath: file.absolutePath)
    d.addExclusion(new Exclusion(groupId: '*', artifactId: '*'))
    def art = new org.apache.maven.artifact.DefaultArtifact(g, a, v, 'system', 'jar', classifier ?: null, jarHandler)
    art.file = file
    if (added.add(art.dependencyConflictId)) {
        project.model.addDependency(d)
        newArtifacts << art
    }
}

// Debian's aapt (v1, framework of API 29) does not take everything that AGP's aapt2 writes into AARs
def fixValues = { String xml ->
    xml.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
       .replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
       .replaceAll(/<dimen name="([^"]+)">\s*(-?[0-9.]+)\s*<\/dimen>/, '<item type="dimen" format="float" name="$1">$2</item>')
}
def unpack = { File aar, File dir ->
    if (dir.isDirectory() && dir.lastModified() >= aar.lastModified()) return
    dir.deleteDir()
    new ZipFile(aar).withCloseable { zip ->
        zip.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            if (e.name ==~ /res\/values[^\/]*\/[^\/]+\.xml/) {
                out.text = fixValues(zip.getInputStream(e).getText('UTF-8'))
            } else {
                out.withOutputStream { os -> zip.getInputStream(e).withCloseable { os << it } }
            }
        }
    }
}

def aarDirs = []   // unpacked AARs of this pass, in graph order
modules.each { String ga, String v ->
    def (g, a) = ga.split(':')
    if (mavenJars.containsKey(ga)) {
        if (mavenJars[ga] != v) log.info("aar: ${ga} kept at Maven's ${mavenJars[ga]} (AAR graph wants ${v})")
        return
    }
    String pk = packaging(g, a, v)
    if (pk == 'pom') return                       // e.g. kotlin-stdlib-common 2.x: metadata only
    if (pk != 'aar') { addSystemJar(g, a, v, null, fetch(g, a, v, 'jar')); return }
    File aar = fetch(g, a, v, 'aar')
    File dir = new File(aarRoot, "${g}-${a}-${v}")
    unpack(aar, dir)
    aarDirs << dir
    File classes = new File(dir, 'classes.jar')
    if (classes.isFile()) addSystemJar(g, a, v, null, classes)
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { lib ->
        addSystemJar(g, a, v, 'libs-' + (lib.name - '.jar'), lib)
    }
}
project.setDependencyArtifacts(newArtifacts)   // a new set: the next mojo re-resolves and sees the jars
log.info("aar: ${modules.size()} modules (${pins.size()} raised by constraints); ${aarDirs.size()} AARs unpacked; ${added.size()} system-scope jars on the class path")

if (testPass) return

// ---- aapt: R.java for the app and every AAR package, and the binary resource table ----
File rDir = new File(target, 'generated-sources/r')
File apk = new File(target, 'app-res.apk')
File manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
File appRes = new File(project.basedir, 'src/main/res')
File assets = new File(project.basedir, 'src/main/assets')
def packages = [] as LinkedHashSet
def resDirs = []
aarDirs.each { File dir ->
    File m = new File(dir, 'AndroidManifest.xml')
    File res = new File(dir, 'res')
    if (m.isFile()) {
        def pkg = (m.text =~ /<manifest[^>]*\spackage="([^"]+)"/)
        if (pkg.find()) packages << pkg.group(1)
    }
    if (res.isDirectory() && res.list().length > 0) resDirs << res
}
packages.addAll(coords(project.properties['android.extraRPackages']))   // other packages the code reads R from
rDir.deleteDir(); rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', rDir.path, '-F', apk.path, '-S', appRes.path]
if (assets.isDirectory()) cmd += ['-A', assets.path]
resDirs.each { cmd += ['-S', it.path] }
if (packages) cmd += ['--extra-packages', packages.join(':')]
def proc = new ProcessBuilder(cmd as List<String>).redirectErrorStream(true).start()
def text = proc.inputStream.text
int rc = proc.waitFor()
if (rc != 0) {
    log.error(text)
    throw new IllegalStateException("aapt failed with exit code ${rc}")
}
project.addCompileSourceRoot(rDir.path)
log.info("aapt: ${resDirs.size()} AAR res dirs, R for ${packages.size() + 1} packages, ${apk.name} ${apk.length()} bytes")
