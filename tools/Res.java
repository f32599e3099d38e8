import java.io.*;
import java.nio.file.*;
import java.util.*;

/** Links the app's res/ with every AAR's res/ (from libs/target/aar-res) by Debian's aapt2 against the framework
 *  resources, generating the R classes, and writes the test_config.properties through which Robolectric finds
 *  the linked resources. Arguments: the repository root, the app module's target folder. */
public class Res {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]).toAbsolutePath().normalize(), target = Paths.get(args[1]).toAbsolutePath();
        Path aarRes = root.resolve("libs/target/aar-res"), flat = target.resolve("flat");
        Path manifest = root.resolve("src/main/AndroidManifest.xml"), assets = root.resolve("src/main/assets");
        Path apk = target.resolve("resources.ap_"), gen = target.resolve("generated-sources/r");
        Files.createDirectories(flat);
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", FRAMEWORK, "--manifest", manifest.toString(),
                "--auto-add-overlay", "--java", gen.toString(), "-o", apk.toString()));
        File[] libs = aarRes.toFile().listFiles(File::isDirectory);
        Arrays.sort(libs);
        for (File lib : libs) link.addAll(List.of("-R", compile(lib.toPath().resolve("res"), flat.resolve(lib.getName() + ".zip"))));
        Path res = root.resolve("src/main/res");
        if (Files.isDirectory(res)) link.addAll(List.of("-R", compile(res, flat.resolve("app.zip"))));
        String packages = String.join(":", Files.readAllLines(aarRes.resolve("packages.txt")));
        if (!packages.isEmpty()) link.addAll(List.of("--extra-packages", packages));
        if (Files.isDirectory(assets)) link.addAll(List.of("-A", assets.toString()));
        run(link);
        Path config = target.resolve("generated-test-resources/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_merged_assets=" + assets + "\nandroid_custom_package=com.pelmelio.bayun\n");
    }

    static String compile(Path dir, Path zip) throws Exception {
        Files.deleteIfExists(zip);
        run(List.of("aapt2", "compile", "--dir", dir.toString(), "-o", zip.toString()));
        return zip.toString();
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }
}
