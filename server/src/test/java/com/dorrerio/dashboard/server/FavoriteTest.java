/*
 * Drives the favorites requests through the shared servlet: folder creation, saving, copying,
 * replacing, updating, deleting, reading back and the tree listing. The mode given to
 * SaveFavoriteDTO picks the action. The assertions show that 0 saves a new favorite, 1 copies, 2
 * replaces, 3 deletes one favorite, 4 updates, and 5 with a null name empties a folder.
 */
package com.dorrerio.dashboard.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import pac1.Bean.Favorite.Core.FavoriteDTO;
import pac1.Bean.Favorite.DAO.CreateDirectoryDTO;
import pac1.Bean.Favorite.DAO.FavoriteData;
import pac1.Bean.Favorite.DAO.SaveFavoriteDTO;
import pac1.Bean.Favorite.Utils.FavoriteFileHistory;
import pac1.Bean.Favorite.Utils.FavoriteTree;

public class FavoriteTest extends ServletHarness
{
  private static Object save(int mode, String path, String name, String... panelGraphs)
  {
    // The name serves as both file name and favorite name. Panel graphs are stored as given, so
    // one string holding commas stays one entry.
    return send(new SaveFavoriteDTO(mode, path, name, new FavoriteDTO(name, new ArrayList<String>(Arrays.asList(panelGraphs))), null, null));
  }

  private static FavoriteData read(String path, String name)
  {
    // Each read also brings the root default favorite and the history. getFavoriteDTO is null once
    // the favorite is gone.
    return (FavoriteData) send(new FavoriteData(0, 1, path, name, true));
  }

  @Test
  public void treeShowsFolderWithSavedFavoritesAndTakenNameIsRefused()
  {
    assertEquals(true, send(new CreateDirectoryDTO("", "team")));
    assertEquals(true, save(0, "team", "cpu", "cpu.user,cpu.sys"));
    assertEquals(true, save(0, "team", "mem", "mem.free"));
    // Mode 0 on a taken name answers false and keeps the first cpu, which the last assertion
    // confirms.
    assertEquals(false, save(0, "team", "cpu", "other"));
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) send(new FavoriteTree());
    DefaultMutableTreeNode team = (DefaultMutableTreeNode) Collections.list(root.children()).stream().filter(node -> "team".equals(((DefaultMutableTreeNode) node).getUserObject())).findFirst().get();
    assertEquals("[cpu, mem]", Collections.list(team.children()).toString());
    assertFalse(team.getChildAt(0).getAllowsChildren());
    assertEquals(Arrays.asList("cpu.user,cpu.sys"), read("team", "cpu").getFavoriteDTO().getPanelGraphs());
  }

  @Test
  public void copyReplaceUpdateReadAndDelete()
  {
    send(new CreateDirectoryDTO("", "ops"));
    save(0, "", "default", "overview");
    save(0, "ops", "a", "cpu,mem");
    save(0, "ops", "b", "disk");
    // Copying ops/a to the new name c starts c's history with one entry.
    FavoriteFileHistory copied = (FavoriteFileHistory) send(new SaveFavoriteDTO(1, "ops", "c", null, "ops", "a"));
    assertEquals(Arrays.asList("Copied from ops/a"), new ArrayList<String>(copied.values()));
    FavoriteFileHistory replaced = (FavoriteFileHistory) send(new SaveFavoriteDTO(2, "ops", "b", null, "ops", "c"));
    // Replacing b by c keeps b's earlier history and appends to it. b now holds a's graphs by way
    // of c.
    assertEquals(Arrays.asList("Saved", "Replaced by ops/c"), new ArrayList<String>(replaced.values()));
    assertEquals(Arrays.asList("cpu,mem"), read("ops", "b").getFavoriteDTO().getPanelGraphs());
    assertEquals(true, save(4, "ops", "b", "net"));
    FavoriteData b = read("ops", "b");
    assertEquals(Arrays.asList("net"), b.getFavoriteDTO().getPanelGraphs());
    // The default favorite saved at the root comes back with every read.
    assertEquals(Arrays.asList("overview"), b.getDefaultFavoriteDTO().getPanelGraphs());
    // The values must come back in the order the actions happened.
    assertEquals(Arrays.asList("Saved", "Replaced by ops/c", "Updated"), new ArrayList<String>(b.getFavHistoryMap().values()));
    assertEquals(true, send(new SaveFavoriteDTO(3, "ops", "c", null, null, null)));
    assertNull(read("ops", "c").getFavoriteDTO());
    // Favorite a was never deleted on its own, so its absence shows that mode 5 acted on the whole
    // folder.
    assertEquals(true, send(new SaveFavoriteDTO(5, "ops", null, null, null, null)));
    assertNull(read("ops", "a").getFavoriteDTO());
  }
}
