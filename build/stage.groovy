// Until every file of src/main/java builds: copies src/main/java, less the files that the pom's
// ${unbuilt} globs name, to target/staged-java and compiles that copy instead. Goes with the list.
import java.nio.file.FileSystems
import java.nio.file.Files

File src = new File(project.basedir, 'src/main/java')
File staged = new File(project.build.directory, 'staged-java')
def globs = (session.userProperties['unbuilt'] ?: project.properties['unbuilt'] ?: '').trim().split(/\s+/).findAll { it }
def matchers = globs.collect { FileSystems.default.getPathMatcher("glob:${it}") }
staged.deleteDir()
int kept = 0, left = 0
src.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
    def rel = src.toPath().relativize(f.toPath())
    if (matchers.any { it.matches(rel) }) { left++; return }
    File out = new File(staged, rel.toString())
    out.parentFile.mkdirs()
    Files.copy(f.toPath(), out.toPath())
    kept++
}
project.compileSourceRoots.remove(src.path)
project.addCompileSourceRoot(staged.path)
log.info("stage: ${kept} files built, ${left} not built yet")
