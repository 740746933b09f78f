package elnetia;

import static org.junit.Assert.assertTrue;

import gui.toolkit.menu.MenuItem;
import gui.toolkit.menu.MenuScreen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: the phone of this JVM, ElnetiaMidlet in MicroEmulator's headless mode with its
 * record stores in memory, driven through its keys and read through the screen that is current.
 */
final class Phone {

    /** The emulated air of the tests, apart from that of phones started by run.sh. */
    static final String AIR_PORT = "8391";

    static final int UP = -1, DOWN = -2, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    static ElnetiaMidlet midlet;

    /**
     * Starts the MIDlet. With air, this JVM hosts BlueCove's emulated Bluetooth air; without, there
     * is no radio to reach.
     */
    static ElnetiaMidlet start(boolean air) throws Exception {
        System.setProperty("bluecove.stack", "emulator");
        System.setProperty("bluecove.emu.rmiRegistry", String.valueOf(air));
        System.setProperty("bluecove.emu.rmiRegistryPort", AIR_PORT);
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--device",
                "org/microemu/device/resizable/device.xml", "--resizableDevice", "240", "320",
                "elnetia.ElnetiaMidlet"});
        midlet = (ElnetiaMidlet) MIDletBridge.getCurrentMIDlet();
        await("the first screen", () -> current() instanceof MenuScreen);
        return midlet;
    }

    /** Starts the other phone as its own JVM on this JVM's air; see PeerPhone. */
    static Peer peer() throws Exception {
        return new Peer();
    }

    static final class Peer {
        final Process process;
        final List<String> lines = new CopyOnWriteArrayList<String>();
        final String name;

        Peer() throws Exception {
            String java = System.getProperty("java.home") + "/bin/java";
            String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
            process = new ProcessBuilder(java, "-cp", classPath, "-Dbluecove.stack=emulator",
                    "-Dbluecove.emu.rmiRegistryPort=" + AIR_PORT, "elnetia.PeerPhone")
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            final BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
            new Thread() {
                public void run() {
                    try {
                        for (String line; (line = output.readLine()) != null;) {
                            lines.add(line);
                        }
                    } catch (IOException e) {
                        // the peer ended
                    }
                }
            }.start();
            name = expect("name ").split(" ")[1];
        }

        void send(String command) throws Exception {
            process.getOutputStream().write((command + "\n").getBytes());
            process.getOutputStream().flush();
            expect("done ");
        }

        /** Takes the first line printed that starts with the prefix; the other lines stay. */
        String expect(String prefix) throws Exception {
            for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(50)) {
                for (String line : lines) {
                    if (line.startsWith(prefix) && lines.remove(line)) {
                        return line;
                    }
                }
            }
            throw new AssertionError("the peer never printed " + prefix + " but " + lines);
        }

        void stop() throws Exception {
            process.destroy();
            process.waitFor();
        }
    }

    static String message(Integer key) {
        return midlet.strings.getMessage(key);
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    static void press(int... keys) throws Exception {
        for (int key : keys) {
            MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(key);
            Thread.sleep(150);
        }
    }

    /** Waits up to 20 s for the condition, and fails the test without it. */
    static void await(String what, Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
        }
        assertTrue("timed out waiting for " + what, condition.call());
    }

    static <T extends Displayable> T awaitScreen(final Class<T> type) throws Exception {
        await(type.getSimpleName(), () -> type.isInstance(current()));
        return type.cast(current());
    }

    /** Moves the selection of the current menu to the row with this label and presses OK. */
    static void choose(String label) throws Exception {
        MenuScreen screen = (MenuScreen) current();
        int row = rows(screen).indexOf(label);
        assertTrue(label + " in " + rows(screen), row >= 0);
        for (int i = 0; i < 20 && screen.getSelectedIndex() != row; i++) {
            press(screen.getSelectedIndex() < row ? DOWN : UP);
        }
        press(RIGHT_SOFT);
    }

    /** The rows of a menu screen as text: a MenuItem's label, an item's text. */
    static List<String> rows(Object screen) throws Exception {
        List<String> texts = new ArrayList<String>();
        Vector rows = (Vector) field(MenuScreen.class, "rows").get(screen);
        for (Object row : new ArrayList<Object>(rows)) {
            texts.add(row instanceof MenuItem ? ((MenuItem) row).getLabel() : text(row));
        }
        return texts;
    }

    static String text(Object item) throws Exception {
        Object text = field(item.getClass(), "text").get(item);
        return text == null ? "" : text.toString();
    }

    static String softKeys(Object screen) throws Exception {
        Class<?> type = gui.toolkit.menu.Screen.class;
        return field(type, "leftSoftKey").get(screen) + "|" + field(type, "rightSoftKey").get(screen);
    }

    static Field field(Class<?> type, String name) throws Exception {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
