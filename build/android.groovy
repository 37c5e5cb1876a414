// Runs at generate-sources: puts the classes of every AAR dependency on the class paths, compiles the app's
// resources with those of the AARs into R (Debian's aapt) and writes Robolectric's test_config.properties.
import groovy.xml.XmlSlurper
import org.apache.maven.artifact.handler.ArtifactHandler
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor

def target = new File(project.build.directory)
def base = project.basedir
def jarHandler = session.container.lookup(ArtifactHandler, 'jar')
def jetify = ['io.github.scwang90', 'com.ms-square']   // AARs built on the old support library
def resDirs = []
def packages = []

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.artifactId}-${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        def aar = a.file
        if (a.groupId in jetify) {
            aar = new File(target, "aar/${a.artifactId}-${a.version}-jetified.aar")
            def processor = Processor.getField('Companion').get(null).createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, null)
            processor.transform([new FileMapping(a.file, aar)] as Set, true)
        }
        ant.unzip(src: aar, dest: dir)
        // aapt v1 reads no aapt2-only forms: patch them in the unzipped copy.
        def res = new File(dir, 'res')
        if (res.exists()) res.eachFileRecurse { f ->
            if (!f.name.endsWith('.xml')) return
            def text = f.getText('UTF-8')
            def patched = f.parentFile.name.startsWith('values')
                    ? text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                          .replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                          .replaceAll(/<attr format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
                    : text.replace('"@id/', '"@+id/')
            if (patched != text) f.write(patched, 'UTF-8')
        }
    }
    if (!new File(dir, 'classes.jar').exists()) ant.jar(destfile: new File(dir, 'classes.jar'))
    if (new File(dir, 'res').exists()) resDirs << new File(dir, 'res')
    packages << new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
}

def gen = new File(target, 'generated-sources/r')
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', project.properties['android.jar'],
           '-J', gen.path, '-F', apk.path,
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-A', new File(base, 'src/main/assets').path, '--extra-packages', packages.unique().join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException('aapt failed:\n' + err)
project.addCompileSourceRoot(gen.path)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_resource_apk=${apk.path}
android_merged_assets=${new File(base, 'src/main/assets').path}
android_custom_package=com.bradano
"""
