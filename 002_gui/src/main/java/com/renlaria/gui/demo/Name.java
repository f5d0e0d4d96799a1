package com.renlaria.gui.demo;

/**
 * A person's first and last name and age; one row of NameAbstractTableModel.
 */
public class Name
{
   private String first;
   private String last;
   private int age;

   /**
    * Values are stored as given, without checks.
    */
   public Name(String first, String last, int age)
   {
      this.first = first;
      this.last = last;
      this.age = age;
   }

   public String getFirst()
   {
      return first;
   }

   public String getLast()
   {
      return last;
   }

   public int getAge()
   {
      return age;
   }
}
