/*
 * Builds a Swing tree of the favorites folder by walking it recursively and answers with the root
 * node as an Object.
 */
package pac1.Bean.Favorite.Utils;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

import javax.swing.tree.DefaultMutableTreeNode;

import pac1.Bean.Favorite.Core.FavoriteDTO;

/* Asks for the tree of favorite folders and favorites: a folder's node allows children, a favorite's does not. */
public class FavoriteTree implements Serializable
{
  public Object getFavoriteTreeRootNode()
  {
    return addChildren(new DefaultMutableTreeNode("Favorites"), FavoriteDTO.getFavoriteDir(""));
  }

  private DefaultMutableTreeNode addChildren(DefaultMutableTreeNode node, File dir)
  {
    File[] files = dir.listFiles();
    // listFiles gives null where the folder is missing or unreadable, which leaves the node
    // without children.
    if(files == null)
      return node;
    // Files sort by path, so siblings appear in name order, with folders and favorites mixed.
    Arrays.sort(files);
    for(File file : files)
    {
      if(file.isDirectory())
        node.add(addChildren(new DefaultMutableTreeNode(file.getName()), file));
      else if(file.getName().endsWith(".fav"))
        node.add(new DefaultMutableTreeNode(file.getName().substring(0, file.getName().length() - 4), false));
    }
    return node;
  }
}
